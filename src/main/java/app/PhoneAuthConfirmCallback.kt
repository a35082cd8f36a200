/*
 * Calls confirm on the view model with the stored text whenever any result arrives, whatever the
 * result holds.
 */
package app

import o.ResultListener

internal class PhoneAuthConfirmCallback internal constructor(
    private val viewModel: PhoneAuthContract.AuthViewModel,
    private val text: String
) : ResultListener<ResponsePacket> {
    override fun onResult(result: ResponsePacket) {
        viewModel.confirm(text)
    }
}
