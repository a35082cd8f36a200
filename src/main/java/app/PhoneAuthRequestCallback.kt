/*
 * Keeps the five form values and, on any result, calls send with them on the view model, so a
 * response triggers the phone authentication request again.
 */
package app

import o.ResultListener

internal class PhoneAuthRequestCallback internal constructor(
    private val sessionManager: PhoneAuthContract.AuthViewModel,
    private val name: String,
    private val birthDate: String,
    private val gender: String,
    private val carrier: String,
    private val phoneNumber: String
) : ResultListener<ResponsePacket> {

    override fun onResult(result: ResponsePacket) {
        sessionManager.send(name, birthDate, gender, carrier, phoneNumber)
    }
}
