/*
 * Prints a cash payment receipt on the printer chosen by the saved default printer setting, then
 * leaves the payment screen. A caller builds it with the activity and total, then calls
 * managePaymentResponse with a copy title. A title containing "merchant" prints the merchant copy,
 * or asks first, and then offers the customer copy. Any other title prints once. After the last
 * copy or a skip, goBackAfterPrint either shows the theme2 payment selection fragment or presses
 * back. The activity is held only weakly, and release drops the printers and that reference.
 */
package com.alrovik.partner1.common.printer

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.alrovik.partner1.MyApp
import com.alrovik.partner1.R
import com.alrovik.partner1.common.CommonFunctions
import com.alrovik.partner1.common.Validators
import com.alrovik.partner1.common.bluetoothprinter.BluetoothPrinter
import com.alrovik.partner1.fragments.Theme2PaymentSelection
import com.alrovik.partner1.models.MerchantBusinesses
import com.alrovik.partner1.utils.Constants
import com.alrovik.partner1.utils.LogUtils
import com.alrovik.partner1.utils.ToastUtils
import java.lang.ref.WeakReference
import java.util.Locale

class CashPaymentPrint(
    activity: Activity,
    totalAmount: String
) {

    /**
     * Weak, so this helper does not keep the activity alive; once it is collected or release has
     * run, get() returns null.
     */
    private val activityRef = WeakReference(activity)

    private val myApp: MyApp = MyApp.getInstance()
    private val merchantBusiness: MerchantBusinesses = myApp.myPreferences.merchantBusinesses

    /**
     * Public and mutable, so a caller may change them between construction and printing. Nothing
     * here assigns resAddress anything but an empty string.
     */
    var headerA: String? = ""
    var headerB: String? = ""
    var resAddress: String = ""
    var footerA: String? = null
    var footerB: String? = null
    var amount: String? = null
    /**
     * Taken once at construction and ends with a newline. Only the CS30 and IP branches print it;
     * the other branches print the time at the moment of printing.
     */
    var date_final: String? = null

    private var sunmiPrinter: SunmiPrinter? = null
    private var zoneRichPrinter: ZoneRichPrinter? = null
    var title: String? = null
    var please: String? = null
    private var cs20PrintHelper: CS20PrintHelper? = null
    private var bluetoothPrinter: BluetoothPrinter? = null

    /**
     * Sunmi and Bluetooth printers are always created here, ZoneRich only when a printer IP is
     * saved, and the CS20 helper only when the default printer matches the ubsidi_cs30 string.
     */
    init {
        headerA = ""
        headerB = ""
        resAddress = ""

        activityRef.get()?.let { act ->
            headerA = merchantBusiness.header_a
            headerB = merchantBusiness.header_b
            footerA = merchantBusiness.footer_a
            footerB = merchantBusiness.footer_b
            amount = totalAmount
            date_final = CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy hh:mm:ss a") + "\n"

            sunmiPrinter = SunmiPrinter(act.applicationContext)

            if (!Validators.isNullOrEmpty(myApp.myPreferences.printerIP))
                // Left null when no IP is saved; printReceipt's IP branch then shows a toast
                // instead of printing.
                zoneRichPrinter = ZoneRichPrinter(activity)

            // printReceipt uses the same case-insensitive comparison to pick the CS30 branch, so
            // its non-null assertion on cs20PrintHelper holds until release runs.
            if (myApp.myPreferences.defaultPrinter.equals(act.getString(R.string.ubsidi_cs30), true)) {
                cs20PrintHelper = CS20PrintHelper()
            }

            bluetoothPrinter = BluetoothPrinter(act.applicationContext)
        }


    }
    /**
     * Branches are tested in order and the first match wins. For example, a default printer named
     * "IP Printer" fails the iMin and CS30 tests and reaches the ZoneRich branch.
     */
    private fun printReceipt(title:String) {
        // The tip slot and the amount slot both get the same pound-prefixed total.
        val tip: String? = "£$amount"
        val amount_to_print: String? = "£$amount"
        val key_row: String? = "Payment Mode:-    Cash\n" +
                "Status            Approved\n"
        val sub_footer: String? = "Please Retain Receipt\n" +
                "For Your Record"
        val current_time = CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy hh:mm:ss a")

        when {
            myApp.myPreferences.defaultPrinter.lowercase(Locale.getDefault()).contains("imin") -> {
                myApp.iMinPrinterUtils.printCardReaderReceipt(myApp.merchantLogo, "",title, headerA, headerB, resAddress, tip, null, amount_to_print, key_row, sub_footer,
                    current_time, footerA, footerB)
            }
            myApp.myPreferences.defaultPrinter.equals(activityRef.get()?.getString(R.string.ubsidi_cs30),true) -> {
                cs20PrintHelper!!.printCardReaderReceipt(myApp.merchantLogo, "",title, headerA, headerB, resAddress, tip, null, amount_to_print, key_row, sub_footer,
                    date_final, footerA, footerB)
            }
            myApp.myPreferences.defaultPrinter.lowercase(Locale.ROOT).contains("ip printer") -> {
                if (zoneRichPrinter == null) {
                    ToastUtils.makeToast(activityRef.get(), "Please set printer IP first.")
                } else {
                    // Connects to the saved IP on every print, then sends the receipt.
                    zoneRichPrinter!!.connectPrinter(myApp.myPreferences.printerIP)
                    zoneRichPrinter!!.printCardReaderReceipt(
                        myApp.merchantLogo,
                        "",
                        title,
                        headerA,
                        headerB,
                        resAddress,
                        tip,
                        null,
                        amount_to_print,
                        key_row,
                        sub_footer,
                        date_final,
                        footerA,
                        footerB
                    )
                }
            }
            // Sunmi is the fallback for any name not matched above. Only names containing one of
            // the two KP80 constants reach the Bluetooth branch.
            !myApp.myPreferences.defaultPrinter.lowercase(Locale.getDefault()).contains(Constants.KP_80) && !myApp.myPreferences.defaultPrinter.lowercase(Locale.getDefault())
                .contains(Constants.KP80) -> {
                sunmiPrinter!!.printCardReaderReceipt(myApp.merchantLogo, "",title, headerA, headerB, resAddress, tip, null, amount_to_print, key_row, sub_footer,
                    current_time, footerA, footerB)
            }
            else -> { // Bluetooth printer handling
                try {
                    // Prints only if a Bluetooth printer is already connected. Otherwise nothing
                    // prints, yet the flow still continues below.
                    if (bluetoothPrinter != null && bluetoothPrinter!!.connectedPrinter != null) {
                        // Waits 200 ms before sending the receipt.
                        CommonFunctions.functionThatDelay(200L)
                        bluetoothPrinter!!.printCardReaderReceipt(myApp.merchantLogo, "",title, headerA, headerB, resAddress, tip, null, amount_to_print, key_row, sub_footer,
                            current_time, footerA, footerB)
                    }
                } catch (exception: Exception) {
                    exception.printStackTrace()
                }
            }
        }
        // After the merchant copy, the flow moves on to the customer copy; after any other copy,
        // it leaves the screen.
        if (title.lowercase(Locale.getDefault()).contains("merchant")){
                printCustomerCopy(title)
        }else{
            goBackAfterPrint()
        }

    }

    private fun printCustomerCopy(title:String){
        // The title passed in is still the merchant title. A customer copy is printed by calling
        // managePaymentResponse with a new title that does not contain "merchant".
        if (title.lowercase(Locale.getDefault()).contains("merchant")) {
            // "true" or "1", in any case, prints the customer copy without asking. Null or any
            // other value shows the dialog.
            if (merchantBusiness.auto_customer_print != null &&
                (merchantBusiness.auto_customer_print.equals("true", true) ||
                        merchantBusiness.auto_customer_print.equals("1", true))
            ) {
                managePaymentResponse("Customer Copy")
            } else {
                AlertDialog.Builder(activityRef.get()!!,R.style.AppDialog).apply {
                    setTitle("Is Customer Copy Required ?")
                    setPositiveButton("OK") { di, _ ->
                        di.dismiss()
                        managePaymentResponse("Customer Copy")
                    }
                    setNegativeButton("SKIP") { di, _ ->
                        di.dismiss()
                        goBackAfterPrint()
                    }
                    // Not cancelable, so the user must press OK or SKIP and the flow always
                    // reaches a print or goBackAfterPrint.
                    setCancelable(false)
                    show()
                }
            }
        } else {
            goBackAfterPrint()
        }
    }

    /**
     * Entry point. A default printer whose name contains "mobile" skips printing and goes straight
     * back. Any exception thrown inside, including a null activity reference, is caught and only
     * logged.
     */
    fun managePaymentResponse(title:String){
        try {
            if ((myApp.myPreferences.defaultPrinter.lowercase(Locale.getDefault()).contains("mobile"))) {
                goBackAfterPrint()
            }else {
                val activity = activityRef.get()!!
                LogUtils.e("Printing")
                if (title.lowercase(Locale.getDefault()).contains("merchant")){
                    // Same "true"/"1" rule as auto_customer_print, here deciding whether the
                    // merchant copy prints without a prompt.
                    if (merchantBusiness.auto_merchant_print != null && (merchantBusiness.auto_merchant_print.equals("true",true) || merchantBusiness.auto_merchant_print.equals("1",true))) {
                        printReceipt(title)
                    } else {
                        val builder = AlertDialog.Builder(activity as Context,R.style.AppDialog)
                        builder.setTitle("Is Merchant Copy Required ?")
                        builder.setPositiveButton("OK") { di, _ ->
                            di.dismiss()
                            printReceipt(title)
                        }
                        builder.setNegativeButton("SKIP") { di, _ ->
                            di.dismiss()
                            // Skipping the merchant copy still offers the customer copy, because
                            // printCustomerCopy sees the merchant title.
                            printCustomerCopy(title)
                        }
                        builder.setCancelable(false)
                        builder.show()
                    }
                }else{
                    printReceipt(title)
                }

            }
        }catch (exception:Exception){
            exception.printStackTrace()
        }
    }

    /**
     * Runs the block only while the activity is still reachable and neither finishing nor
     * destroyed.
     */
    private fun withActivity(block: (Activity) -> Unit) {
        val act = activityRef.get()
        if (act != null && !act.isFinishing && !act.isDestroyed) block(act)
    }

    private fun goBackAfterPrint() {
        // Returns silently if the activity is gone, finishing or destroyed, so nothing navigates
        // after release.
        val act = activityRef.get() ?: return
        if (act.isFinishing || act.isDestroyed) return
        // Navigation runs on the UI thread whichever thread reached this point.
        act.runOnUiThread {
            if (myApp.myPreferences.paymentTheme.equals("theme2", true)) {
                val fragment: Fragment = Theme2PaymentSelection()
                changeFragment(fragment,act as FragmentActivity)
            } else {
                act.onBackPressed()
            }

        }
    }

    /**
     * Removes both selection fragments by tag if they are present, and puts the new fragment in
     * nav_host_fragment. Popping with a null name and the inclusive flag clears every back-stack
     * entry, so there is no earlier payment screen to return to.
     */
    private fun changeFragment(fragment: Fragment,activity: FragmentActivity) {
        val transaction: FragmentTransaction = activity.supportFragmentManager.beginTransaction()

        val previousFragmentA = activity.supportFragmentManager.findFragmentByTag("payment_type_selection")
        if (previousFragmentA != null) {
            transaction.remove(previousFragmentA) // Remove the fragment
        }

        val previousFragmentB = activity.supportFragmentManager.findFragmentByTag("theme2_payment_selection")
        if (previousFragmentB != null) {
            transaction.remove(previousFragmentB) // Remove the fragment
        }

        // Replace the current fragment with the new one
        transaction.replace(R.id.nav_host_fragment, fragment)

        // Pop the whole back stack
        activity.supportFragmentManager.popBackStack(null,FragmentManager.POP_BACK_STACK_INCLUSIVE)

        // Commit the transaction
        transaction.commit()
    }


    /**
     * Call when the receipt flow is done. Afterwards the non-null assertions in printReceipt fail
     * on the cleared printers, and goBackAfterPrint returns without navigating.
     */
    fun release() {
        sunmiPrinter = null
        zoneRichPrinter = null
        cs20PrintHelper = null
        bluetoothPrinter = null
        activityRef.clear()
    }
}
