/*
 * Runs a fixed chain of reflective calls when the activity is created, then closes without showing
 * a layout. A static field's value is read, a no-argument method is invoked on it, a getter on
 * that result yields a token, and a static method receives this activity as Context plus the
 * token. Each step needs the previous result, so the order is fixed.
 */
package com.torlavia.trading

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import shared.ClassResolver

class TradeAppStarterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context: Context = this
        // The classes are resolved at runtime and their members are looked up by name;
        // a failed reflective call rethrows its underlying cause.
        val holder = (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
            .getField("cancelAll").get(null)
        val session = try {
            (ClassResolver.resolve(9, 4295, '\u7e7a') as Class<*>)
                .getMethod("cancel").invoke(holder)
        } catch (e: Throwable) {
            // A reflective invoke wraps the callee's exception. Rethrowing the cause surfaces the
            // original error, and the wrapper itself is thrown when it has no cause.
            throw e.cause ?: e
        }
        val sessionToken = try {
            (ClassResolver.resolve(55, 6085, '\u0000') as Class<*>)
                .getMethod("getSessionToken").invoke(session)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        try {
            (ClassResolver.resolve(19, 7371, '\u0000') as Class<*>)
                .getMethod("cancel", Context::class.java, String::class.java)
                .invoke(null, context, sessionToken)
        } catch (e: Throwable) {
            throw e.cause ?: e
        }
        finish()
    }
}
