/*
 * Lets the merchant invite a customer to a direct debit mandate by email or phone number. Two
 * radio buttons switch the input's label, hint and keyboard type. On submit the text is validated,
 * and if it passes, inviteMandateUser posts it to the invite endpoint. The progress dialog built
 * in onViewCreated is shown for the request and dismissed in both callbacks, and a successful
 * response also closes this dialog. Because the class extends DialogFragment directly, it builds
 * its own progress dialog and reads the app instance and merchant business itself.
 */
package com.alrovik.partner1.fragments.direct_debit

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.ParsedRequestListener
import com.alrovik.partner1.MyApp
import com.alrovik.partner1.R
import com.alrovik.partner1.common.CommonFunctions
import com.alrovik.partner1.common.Validators
import com.alrovik.partner1.models.ApiError
import com.alrovik.partner1.models.DDMandateCustomerModel
import com.alrovik.partner1.network.ApiEndPoints
import com.alrovik.partner1.utils.ToastUtils

class InviteCustomerDialogFragment : DialogFragment() {

    /**
     * Nullable because it is only built in onViewCreated; every use goes through a safe call.
     */
    protected var progressDialog: AlertDialog? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for the dialog
        return inflater.inflate(R.layout.invite_customer_dialog, container, false)
    }

    @SuppressLint("SetTextI18n", "Range")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Get UI elements from the view
        progressDialog = CommonFunctions.customProgressDialog(activity, "Loading...")

        val btnClose = view.findViewById<ImageView>(R.id.btnClose)
        val rbEmail = view.findViewById<RadioButton>(R.id.rbEmail)
        val rbPhone = view.findViewById<RadioButton>(R.id.rbPhone)
        val tvInputLabel = view.findViewById<TextView>(R.id.tvInputLabel)
        val etInput = view.findViewById<EditText>(R.id.etInput)
        val btnSubmit = view.findViewById<Button>(R.id.btnSubmit)

        // Only the newly checked button acts, so unchecking one leaves the field as the other
        // button set it.
        rbEmail.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                tvInputLabel.text = "Email"
                etInput.hint = "Email"
                etInput.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
            }
        }

        rbPhone.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                tvInputLabel.text = "Phone Number"
                etInput.hint = "Phone Number"
                etInput.inputType = InputType.TYPE_CLASS_PHONE
            }
        }

        btnSubmit.setOnClickListener {
            // Clears any earlier error first, so a submit that passes leaves no stale message.
            etInput.error = null
            // Empty input gets a message chosen by rbEmail; with neither button checked it asks
            // for a phone number, and a later submit goes out as phone_number.
            if(etInput.text.isEmpty()) {
                etInput.error = if (rbEmail.isChecked) {
                    "Please enter email."
                } else
                    "Please enter phone number."

                etInput.requestFocus()
            }
            else if(rbEmail.isChecked && !Validators.isEmail(etInput.text.toString())) {
                etInput.error = "Please enter a valid email address."
                etInput.requestFocus()
            }
            else inviteMandateUser(
                    if (rbEmail.isChecked) "email" else "phone_number",
                    etInput.text.toString()
                )
        }

        btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun onStart() {
        // The size is set after super.onStart, where the dialog window is shown, so it applies to
        // the live window.
        super.onStart()
        // Make the dialog take the full width of the screen
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }


    private fun inviteMandateUser(type: String, value: String) {
        progressDialog?.show()

        // Taken from the app singleton, which also serves the logout calls in onError.
        val myApp: MyApp = MyApp.getInstance()
        val url = ApiEndPoints.mandate_invite_customer
        val params: MutableMap<String, Any> = java.util.HashMap()
        params["business_id"] = myApp.myPreferences.merchantBusinesses.id
        params["is_user"] = "1"
        params["type"] = type
        // Any type other than email, in any letter case, puts the value under phone_number.
        if(type.equals("email", ignoreCase = true)) {
            params["email"] = value
        } else {
            params["phone_number"] = value
        }

        // Sent as body parameters in a POST; the parsed list in the response is never read, and
        // success alone closes both dialogs.
        AndroidNetworking.post(url).addBodyParameter(params).build()
            .getAsObjectList(DDMandateCustomerModel::class.java,
                object : ParsedRequestListener<ArrayList<DDMandateCustomerModel>> {
                    override fun onResponse(response: ArrayList<DDMandateCustomerModel>) {
                        progressDialog?.dismiss()
                        dismiss()
                    }

                    override fun onError(anError: ANError) {
                        try {
                            progressDialog?.dismiss()
                            // 401 and 403 call logoutMerchant and logout and then toast; this
                            // dialog stays open.
                            if (anError.errorCode == 401 || anError.errorCode == 403) {
                                myApp.myPreferences.logoutMerchant()
                                myApp.myPreferences.logout()
                                ToastUtils.makeLongToast(requireActivity(), "Session expired")
                            } else if (anError.errorCode > 200) {
                                val error = anError.getErrorAsObject(ApiError::class.java)
                                Log.e("onError", "onError " + anError.errorCode)
                                // A 500 shows its status number instead of anything from the body.
                                if (anError.errorCode == 500) {
                                    ToastUtils.makeSnackToast(requireActivity(), "Internal Server Error:- " + anError.errorCode)
                                } else {
                                    // Other codes above 200 show the ApiError code field, or the
                                    // generic text if the body did not parse or had no code.
                                    ToastUtils.makeSnackToast(requireActivity(), error?.code ?: "Something went wrong!!")
                                }
                            } else {
                                // Codes of 200 or lower get the generic text.
                                ToastUtils.makeSnackToast(requireActivity(), "Something went wrong!!")
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                })
    }
}
