/*
 * Turns payment amounts, orders, transaction totals, report rows and reservations into printed
 * slips by sending text, bitmap and setting calls to one PosApiHelper instance. Each public method
 * writes its blocks in a fixed top-to-bottom order and sets alignment, bold and font before the
 * text that needs them. Unless an exception stops it first, each one ends with spacing,
 * PrintFeedPaper and PrintStart once all content has been sent. Private helpers build fixed-width
 * lines of 16, 20, 24 or 32 columns by padding labels and amounts with spaces, so columns line up
 * only when each character takes one column. The DecimalFormat field is shared state whose pattern
 * printOrder and printReservation set before formatting, while the other amounts go through
 * MyApp.df.
 */
package com.alrovik.partner1.common.printer

import android.graphics.Bitmap
import android.util.Log

import com.ctk.sdk.PosApiHelper
import com.alrovik.partner1.MyApp
import com.alrovik.partner1.common.CommonFunctions
import com.alrovik.partner1.common.Validators
import com.alrovik.partner1.models.OrderDetail
import com.alrovik.partner1.models.ReportTextModel
import com.alrovik.partner1.models.Reservation
import com.alrovik.partner1.models.TransactionSummary
import com.alrovik.partner1.storageutils.MyPreferences
import com.zqprintersdk.ZQPrinterSDK

import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Locale

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/**
 * Every print method drives the same PosApiHelper through a run of PrintSetAlign, PrintSetBold,
 * PrintSetFont and PrintStr calls and ends with PrintStart. Settings carry over from call to call,
 * so each block sets alignment, bold and font again before its text.
 */
class CS20PrintHelper {
    /**
     * Assigned once in init from PosApiHelper.getInstance, and every print method sends all its
     * calls through this one reference.
     */
    var apiHelper: PosApiHelper
    /**
     * Only printOrder and printReservation format through this field, and the report methods
     * format their amounts with MyApp.df instead.
     */
    var formatter: DecimalFormat

    init {
        // The helper reference is assigned before the coroutine is launched, so the launched block
        // reads an initialised field.
        apiHelper = PosApiHelper.getInstance()
        // PrintInit is launched on the IO dispatcher, and the constructor returns without waiting
        // for it.
        MainScope().launch(Dispatchers.IO) {
            apiHelper.PrintInit()
        }
        // Locale.US keeps '.' as the decimal separator whatever the device locale.
        formatter = NumberFormat.getNumberInstance(Locale.US) as DecimalFormat
    }

    /**
     * Prints a card payment receipt with an optional logo, a header block, an optional reprint
     * title and title, a separator, optional base and tip amounts, the grand total, main content,
     * retain lines, date and footers. Every argument has a null default, and each empty block is
     * skipped except the grand total, which always prints.
     */
    fun printCardReaderReceipt(
        alrovikLogo: Bitmap? = null,
        rePrintTitle: String? = null,
        title: String? = null,
        header: String? = null,
        header1: String? = null,
        address: String? = null,
        actual_amount: String? = null,
        tip_amount: String? = null,
        grand_total: String? = null,
        main_content: String? = null,
        please: String? = null,
        final_date: String? = null,
        footer: String? = null,
        footer1: String? = null
    ) {
        // Setting the font and printing a newline after the bitmap puts the next text on a fresh
        // line with a known font, even when no header follows.
        if (alrovikLogo != null) {
            apiHelper.PrintSetAlign(1)
            apiHelper.PrintBmp(alrovikLogo)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
            apiHelper.PrintStr("\n")
        }
        // header1 and address set only the font, so they keep the alignment and bold set last.
        // With header present that is align 1 and bold 1. Without it they take the logo's align 1
        // and whatever bold an earlier print left.
        if (!Validators.isNullOrEmpty(header)) {
            apiHelper.PrintSetAlign(1)
            apiHelper.PrintSetBold(1)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
            apiHelper.PrintStr(header)
        }
        if (!Validators.isNullOrEmpty(header1)) {
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
            apiHelper.PrintStr(header1)
        }
        if (!Validators.isNullOrEmpty(address)) {
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
            apiHelper.PrintStr(address)
        }
        // rePrintTitle and title share the same settings, including the 0x33 third font argument
        // also used for the grand total. Both leave bold on, and the separator step below clears
        // it.
        if (!Validators.isNullOrEmpty(rePrintTitle)) {
            apiHelper.PrintSetAlign(1)
            apiHelper.PrintSetBold(1)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x33.toByte())
            apiHelper.PrintStr(rePrintTitle)

        }
        if (!Validators.isNullOrEmpty(title)) {
            apiHelper.PrintSetAlign(1)
            apiHelper.PrintSetBold(1)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x33.toByte())
            apiHelper.PrintStr(title)

        }
        // Bold is cleared here because the title blocks leave it on. Alignment is not reset, so
        // this 32-dash separator and the optional amount lines use the alignment of the last block
        // that set one.
        apiHelper.PrintSetBold(0)
        apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
        apiHelper.PrintStr("--------------------------------")
        // The base amount and tip lines appear only when a tip is given. A non-empty tip has '£'
        // replaced by a " GBP" suffix. An empty actual_amount is passed through unchanged.
        if (!Validators.isNullOrEmpty(tip_amount)) {
            // A local copy shadows the parameter so it can be reassigned. For example "£12.50"
            // becomes "12.50 GBP", and "12.50" without a symbol also becomes "12.50 GBP".
            var actual_amount = actual_amount
            if (!Validators.isNullOrEmpty(actual_amount)) {
                actual_amount = actual_amount!!.replace("£", "") + " GBP"
            }
            apiHelper.PrintStr(actual_amount)
            var tip_amount = tip_amount
            // The !! is reached only inside the non-empty check on tip_amount, so the value cannot
            // be null here.
            tip_amount = tip_amount!!.replace("£", "") + " GBP"
            apiHelper.PrintStr(tip_amount)
        }
        var grand_total = grand_total
        // A null grand_total prints as "null GBP".
        grand_total = grand_total?.replace("£", "") + " GBP"
        // The total always prints, with the same settings as the title. The next three calls then
        // switch to align 0, bold 0 and the plain font for the body text.
        apiHelper.PrintSetAlign(1)
        apiHelper.PrintSetBold(1)
        apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x33.toByte())
        apiHelper.PrintStr(grand_total)

        apiHelper.PrintSetAlign(0)
        apiHelper.PrintSetBold(0)
        apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
        if (!Validators.isNullOrEmpty(main_content)) {

            apiHelper.PrintStr(main_content)
        }
        // From here on, alignment 1 applies to the spacing, retain lines, date, separator and
        // footers, since nothing after this point changes it.
        apiHelper.PrintSetBold(0)
        apiHelper.PrintSetAlign(1)
        apiHelper.PrintStr("\n\n")
        if (!Validators.isNullOrEmpty(please)) {
            // please only switches the fixed retain-receipt lines on, and its own text is never
            // printed.
            apiHelper.PrintStr("Please Retain Receipt")
            apiHelper.PrintStr("For Your Record")
        }
        if (!Validators.isNullOrEmpty(final_date)) {
            apiHelper.PrintStr(final_date)
        }
        apiHelper.PrintStr("--------------------------------")
        if (!Validators.isNullOrEmpty(footer)) {
            apiHelper.PrintStr(footer)
        }
        if (!Validators.isNullOrEmpty(footer1)) {
            apiHelper.PrintStr(footer1)
        }
        // Blank lines and a paper feed follow the last content. PrintStart is called last, after
        // all content.
        apiHelper.PrintStr("\n")
        apiHelper.PrintStr("\n")
        apiHelper.PrintStr("\n")
        apiHelper.PrintStr("\n\n\n\n\n")
        apiHelper.PrintFeedPaper(3)
        apiHelper.PrintStart()
    }

    /**
     * Prints a receipt with one amount: optional bitmap, header block, optional title, separator,
     * the amount in the title's font settings, main content, date, retain lines, separator and
     * footers. Unlike printCardReaderReceipt it has no reprint title or tip lines, and a null bm
     * simply skips the image.
     */
    fun printMotoReceipt(
        bm: Bitmap?,
        title: String? = null,
        header: String? = null,
        header1: String? = null,
        address: String? = null,
        amount: String? = null,
        main_content: String? = null,
        date_final: String? = null,
        please: String? = null,
        footer: String? = null,
        footer1: String? = null
    ) {
        // Exceptions are printed to the stack trace and skip PrintStart, so nothing further is
        // started for this receipt.
        try {
            if (bm != null) {
                apiHelper.PrintSetAlign(1)
                apiHelper.PrintBmp(bm)
                apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
                apiHelper.PrintStr("\n")
            }
            // As in printCardReaderReceipt, header1 and address change only the font and keep the
            // alignment and bold left by header or by the bitmap block.
            if (!Validators.isNullOrEmpty(header)) {
                apiHelper.PrintSetAlign(1)
                apiHelper.PrintSetBold(1)
                apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
                apiHelper.PrintStr(header)
            }
            if (!Validators.isNullOrEmpty(header1)) {
                apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
                apiHelper.PrintStr(header1)
            }
            if (!Validators.isNullOrEmpty(address)) {
                apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
                apiHelper.PrintStr(address)
            }
            if (!Validators.isNullOrEmpty(title)) {
                apiHelper.PrintSetAlign(1)
                apiHelper.PrintSetBold(1)
                apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x33.toByte())
                apiHelper.PrintStr(title)

            }
            apiHelper.PrintSetBold(0)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
            apiHelper.PrintStr("--------------------------------")
            // Only the symbol is removed, not the spaces around it. "£ 7.00\n" becomes " 7.00\n"
            // here and " 7.00 GBP" after the next step.
            var amount2 = amount?.replace("£", "")
            // Newlines are removed so the amount stays on one line. A null amount prints as "null
            // GBP".
            amount2 = amount2?.replace("\n", "") + " GBP"
            apiHelper.PrintSetAlign(1)
            apiHelper.PrintSetBold(1)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x33.toByte())
            apiHelper.PrintStr(amount2)

            // Body text goes out with align 0, bold 0 and the plain font, the same reset the card
            // reader receipt uses.
            apiHelper.PrintSetAlign(0)
            apiHelper.PrintSetBold(0)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
            if (!Validators.isNullOrEmpty(main_content)) {
                apiHelper.PrintStr(main_content)
            }
            apiHelper.PrintSetBold(0)
            apiHelper.PrintSetAlign(1)
            apiHelper.PrintStr("\n\n")
            // The date comes before the retain-receipt lines here, the reverse of
            // printCardReaderReceipt.
            if (!Validators.isNullOrEmpty(date_final)) {
                apiHelper.PrintStr(date_final)
            }
            if (!Validators.isNullOrEmpty(please)) {
                apiHelper.PrintStr("Please Retain Receipt")
                apiHelper.PrintStr("For Your Record")
            }

            apiHelper.PrintStr("--------------------------------")
            if (!Validators.isNullOrEmpty(footer)) {
                apiHelper.PrintStr(footer)
            }
            if (!Validators.isNullOrEmpty(footer1)) {
                apiHelper.PrintStr(footer1)
            }
            // Two single newlines and a run of five come before the feed of 3, which is one single
            // newline fewer than the card reader receipt.
            apiHelper.PrintStr("\n")
            apiHelper.PrintStr("\n")
            apiHelper.PrintStr("\n\n\n\n\n")
            apiHelper.PrintFeedPaper(3)
            apiHelper.PrintStart()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Prints an order ticket: a logo, a warning when the delivery date is not today, order type
     * and number, timing, cart lines with add-ons, charge and total lines, comments, customer
     * details, the delivery address, confirmation time, payment state and restaurant details.
     * kitchenCopy swaps in short item names, leaves item prices out and uses the smaller font for
     * the grand total and address. The last flag picks businessLogo when true and the first bitmap
     * when false. Exceptions inside the try block are printed with println, and PrintStart is then
     * skipped.
     */
    fun printOrder(
        alrovikLogo: Bitmap?,
        businessLogo: Bitmap?,
        orderDetail: OrderDetail,
        kitchenCopy: Boolean,
        orderAlroVikLogo: Boolean
    ) {
        // This is read before the try block, so an exception while loading the restaurant goes to
        // the caller instead of the println handler below.
        val loggedInRestaurant = MyApp.getInstance().myPreferences.loggedInRestaurant
        // order_type_value is 0 for an empty type, 1 for delivery, 2 for pickup and -1 for any
        // other type. The time line below needs a value above 0. The delivery address needs
        // exactly 1. "Confirmed for" needs 0 or more.
        var order_type_value = 0 // 1 for delivery
        // 2 for pickup, -1 for any other type
        if (Validators.isNullOrEmpty(orderDetail.order_type))
            order_type_value = 0
        else {
            // After the empty check, matching ignores case. "Delivery" gives 1, "PICKUP" gives 2
            // and "dine_in" gives -1.
            if (orderDetail.order_type.equals("delivery", ignoreCase = true)) {
                order_type_value = 1
            } else {
                if (orderDetail.order_type.equals(
                        "pickup",
                        ignoreCase = true
                    )
                ) order_type_value = 2 else order_type_value = -1
            }
        }
        // Two integer and two fraction digits, so 5.5 formats as "05.50" and 123.456 as "123.46".
        // The pattern lives on the shared formatter, so every method that formats sets it first.
        formatter.applyPattern("00.00")
        try {
            // The flag selects exactly one bitmap. If the selected one is null, no logo prints,
            // even when the other bitmap is available.
            if (!orderAlroVikLogo) {
                if (alrovikLogo != null) {
                    apiHelper.PrintSetAlign(1)
                    apiHelper.PrintBmp(alrovikLogo)
                    apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
                    apiHelper.PrintStr("\n")
                }
            } else {
                if (businessLogo != null) {
                    apiHelper.PrintSetAlign(1)
                    apiHelper.PrintBmp(businessLogo)
                    apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
                    apiHelper.PrintStr("\n")
                }
            }

            // currentDate and deliverydate are both produced in dd-MM-yyyy, so the string
            // comparison below matches only when day, month and year are all the same.
            val currentDate = CommonFunctions.getCurrentTimeFormatted("dd-MM-yyyy")
            val deliverydate = CommonFunctions.formatUnknownDateTime(
                orderDetail.delivery_date,
                MyApp.DEL_TIMEFORMAT,
                "dd-MM-yyyy"
            )
            // The dates are compared as dd-MM-yyyy strings; an order without a delivery date
            // (dine in) prints no warning.
            if (!Validators.isNullOrEmpty(orderDetail.delivery_date) && !currentDate.equals(deliverydate, ignoreCase = true)) {
                apiHelper.PrintSetAlign(1)
                apiHelper.PrintSetBold(1)
                apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
                apiHelper.PrintStr("This order is not for today")
            }

            apiHelper.PrintSetAlign(1)
            apiHelper.PrintSetBold(1)
            apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
            apiHelper.PrintStr("Alrovik.com sent")
            apiHelper.PrintStr("you order")
            apiHelper.PrintStr("\n")
            apiHelper.PrintSetAlign(1)
            apiHelper.PrintSetBold(1)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x33.toByte())
            // getOrderType receives the numeric code, not the original text. Every unrecognised
            // order type reaches it as -1 and an empty one as 0.
            apiHelper.PrintStr(CommonFunctions.getOrderType(order_type_value))
            apiHelper.PrintSetAlign(1)
            apiHelper.PrintSetBold(0)
            apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
            apiHelper.PrintStr("-----------------------")
            apiHelper.PrintSetAlign(1)
            apiHelper.PrintSetBold(1)
            apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
            // trimIndent changes nothing on this one-line string, because the string has no
            // leading indent and is not blank, so the trailing space stays.
            apiHelper.PrintStr("""ORDER NO:${orderDetail.order_number} """.trimIndent())
            // For delivery and pickup, an assoonas of "now" in any case prints ASAP. Any other
            // value prints the converted delivery_time followed by the delivery date in
            // dd-MM-yyyy.
            if (order_type_value > 0) {
                if (orderDetail.assoonas.equals("now", ignoreCase = true)) {
                    // Only the ASAP branch switches to font 24. The time branch keeps the 16 set
                    // for the order number, and both return to 16 for the separator.
                    apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x33.toByte())
                    apiHelper.PrintSetBold(0)
                    apiHelper.PrintStr("ASAP")
                } else {
                    apiHelper.PrintSetBold(0)
                    apiHelper.PrintStr(
                        """${CommonFunctions.convertTimeFormat(orderDetail.delivery_time)} ${CommonFunctions.formatUnknownDateTime(
                            orderDetail.delivery_date,
                            MyApp.DEL_TIMEFORMAT,
                            "dd-MM-yyyy"
                        )}""".trimIndent()
                    )
                }
                apiHelper.PrintSetAlign(1)
                apiHelper.PrintSetBold(0)
                apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
                apiHelper.PrintStr("-----------------------")
            }
            var currentPrintBlockId: String? = null


            // A dashed separator is printed whenever print_block_id changes between consecutive
            // items, grouping items by block. Items with a null id never trigger a separator. The
            // first non-null id seeds the current block without one.
            for (i in orderDetail.cart_view.indices) {
                var name: String?
                val cartViews = orderDetail.cart_view[i]
                name = cartViews.menu_name
                // A kitchen copy uses short_name only when it is set. Otherwise it keeps
                // menu_name, as the customer copy does.
                if (kitchenCopy) {
                    if (!Validators.isNullOrEmpty(cartViews.short_name))
                        name = cartViews.short_name
                }
                // qty starts as the quantity text and is rebuilt below into the full item label
                // that is passed to getMultipleLineText.
                var qty = cartViews.quantity.toString()
                if (currentPrintBlockId == null) {
                    currentPrintBlockId = cartViews.print_block_id
                }
                if (currentPrintBlockId != null && cartViews.print_block_id != null && currentPrintBlockId != cartViews.print_block_id) {
                    currentPrintBlockId = cartViews.print_block_id
                    apiHelper.PrintSetAlign(1)
                    apiHelper.PrintSetBold(0)
                    apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
                    apiHelper.PrintStr("-----------------------")
                }
                var item_price = ""
                // Kitchen copies leave item_price empty, so getMultipleLineText gives the whole
                // width to the name.
                if (!kitchenCopy) {
                    // With the 00.00 pattern, a total_price of 12 becomes "12.00", and those five
                    // characters are reserved at the right of the 16-column line.
                    item_price = formatter.format(cartViews.total_price)
                }
                // Quantities above 9 print as "12 Name", while smaller ones print as "2x Name".
                if (cartViews.quantity > 9) {
                    qty = "$qty $name"
                } else {
                    qty = "$qty" + "x " + name
                }


                // isQuantity set to true indents continuation lines and narrows them after the
                // first, and isAddon set to false adds no four-space prefix. Example: "2x Chicken
                // Tikka Masala" with "12.00" prints "2x Chicken 12.00", then "    Tikka", then "
                // Masala".
                val itemName: String
                // A size of 16 here means 16 columns in getMultipleLineText.
                itemName = getMultipleLineText(qty, 16, item_price, true, false)
                // Item lines go out with align 0, bold 1 and font 24, whatever the block separator
                // set just before.
                apiHelper.PrintSetAlign(0)
                apiHelper.PrintSetBold(1)
                apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x33.toByte())
                apiHelper.PrintStr(itemName)
                // An exception while splitting or padding is caught here, and any add-ons after
                // the failing one are not printed for this item.
                if (!Validators.isNullOrEmpty(cartViews.subaddons_name)) {
                    try {
                        var addon: String = cartViews.subaddons_name
                        // Sub-add-ons arrive as one comma-separated string, and each part is
                        // printed on its own line(s).
                        val subParts =
                            addon.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                        // dropLastWhile removes trailing empty parts, so "Size:Large,Sauce:Mayo,"
                        // gives two add-ons. An empty part in the middle is kept and prints as a
                        // blank padded line.
                        for (j in subParts.indices) {
                            addon = subParts[j]
                            // Both branches make the same calls, so kitchen and customer copies
                            // print add-ons the same way.
                            if (!kitchenCopy) {
                                // With the 3-space indent and the 20-column field, a short add-on
                                // line is 23 characters before its newline.
                                addon = getSubaddonWithPad(addon, 20)
                                apiHelper.PrintSetAlign(0)
                                apiHelper.PrintSetBold(1)
                                apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
                                apiHelper.PrintStr(addon)
                            } else {
                                addon = getSubaddonWithPad(addon, 20)
                                apiHelper.PrintSetAlign(0)
                                apiHelper.PrintSetBold(1)
                                apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
                                apiHelper.PrintStr(addon)
                            }

                        }
                    } catch (ex: Exception) {
                        Log.e("Addon_Error", ex.message!!)
                    }
                }

            }

            // This starts the totals block. Each charge line is built by calculateNumberOfLines at
            // 24 columns and printed with the align 0, bold 0 and font 16 set here, until the
            // grand total changes them.
            apiHelper.PrintSetAlign(1)
            apiHelper.PrintSetBold(0)
            apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
            apiHelper.PrintStr("-----------------------")
            apiHelper.PrintSetAlign(0)
            apiHelper.PrintSetBold(0)
            apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
            apiHelper.PrintStr(
                calculateNumberOfLines(
                    "SubTotal:",
                    MyApp.df.format(orderDetail.order_sub_total),
                    0,
                    ""
                )
            )

            // SubTotal always prints. Delivery charge, offer, service charge, driver tip and
            // loyalty discount print only when above zero.
            if (orderDetail.delivery_charge > 0) {
                apiHelper.PrintStr(
                    calculateNumberOfLines(
                        "Delivery Charge:",
                        MyApp.df.format(orderDetail.delivery_charge),
                        0,
                        ""
                    )
                )
            }
            if (orderDetail.offer_amount > 0) {
                apiHelper.PrintStr(
                    calculateNumberOfLines(
                        "Offer:",
                        MyApp.df.format(orderDetail.offer_amount),
                        0,
                        ""
                    )
                )
            }
            if (orderDetail.service_charge > 0) {
                // Service charge is printed unless the restaurant's service_charge_status is "no"
                // in any case. A null status still prints it.
                if (!("no".equals(
                        loggedInRestaurant.service_charge_status,
                        ignoreCase = true
                    ))
                ) apiHelper.PrintStr(
                    calculateNumberOfLines(
                        "Service Charge:",
                        MyApp.df.format(orderDetail.service_charge),
                        0,
                        ""
                    )
                )
            }
            if (orderDetail.driver_tip > 0) {
                apiHelper.PrintStr(
                    calculateNumberOfLines(
                        "Driver Tip:",
                        MyApp.df.format(orderDetail.driver_tip),
                        0,
                        ""
                    )
                )
            }

            if (orderDetail.reward_offer > 0) {
                apiHelper.PrintStr(
                    calculateNumberOfLines(
                        "Loyalty Point Discount:",
                        MyApp.df.format(orderDetail.reward_offer),
                        0,
                        ""
                    )
                )
            }
            // A null or empty surcharge list skips this block, and each surcharge uses its own
            // name as the label.
            if (orderDetail.surcharges != null && !orderDetail.surcharges.isEmpty()) {
                for (surcharge in orderDetail.surcharges) {
                    // Surcharges of zero or less are left off the receipt.
                    if (surcharge.surcharge_amount > 0) {
                        apiHelper.PrintStr(
                            calculateNumberOfLines(
                                surcharge.surcharge_name,
                                MyApp.df.format(surcharge.surcharge_amount),
                                0,
                                ""
                            )
                        )
                    }
                }
            }
            apiHelper.PrintSetAlign(0)
            apiHelper.PrintSetBold(1)
            // Customer copies print the grand total in font 24 with a 16-column layout. Kitchen
            // copies use font 16 and the same 24-column layout as the other total lines.
            if (kitchenCopy) {
                apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
            } else {
                apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x33.toByte())
            }
            apiHelper.PrintStr(
                calculateNumberOfLines(
                    "Grand Total:",
                    MyApp.df.format(orderDetail.order_grand_total),
                    if (kitchenCopy) 0 else 16,
                    ""
                )
            )
            apiHelper.PrintSetAlign(0)
            apiHelper.PrintSetBold(0)
            apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
            apiHelper.PrintStr("-----------------------")
            // Comments print only when order_description is non-empty, and they are followed by
            // their own separator.
            if (!Validators.isNullOrEmpty(orderDetail.order_description)) {
                apiHelper.PrintSetAlign(0)
                apiHelper.PrintSetBold(0)
                apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
                apiHelper.PrintStr("""Comments:${orderDetail.order_description}""".trimIndent())
                apiHelper.PrintStr("-----------------------")
            }
            if (!kitchenCopy) {
                apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
            } else {
                apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
            }
            // The customer name line prints whatever customer_name holds, while the phone line
            // needs a non-empty customer_phone.
            apiHelper.PrintStr("""Cust Name:${orderDetail.customer_name}""".trimIndent())
            if (!Validators.isNullOrEmpty(orderDetail.customer_phone))
                apiHelper.PrintStr("""Cust No:${orderDetail.customer_phone}""".trimIndent())
            apiHelper.PrintStr(
                CommonFunctions.getEmailVerifyText(orderDetail).toString().trimIndent()
            )
            apiHelper.PrintStr(
                CommonFunctions.getPhoneVerifyText(orderDetail).toString().trimIndent()
            )
            apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
            apiHelper.PrintStr("-----------------------")
            // Only delivery orders print the address, in bold, and customer copies use the larger
            // font for it.
            if (order_type_value == 1) {
                var address: String? = null

                // trimIndent removes common leading indentation and blank first and last lines
                // from a multi-line address before it goes after the label.
                address = orderDetail.address.toString().trimIndent()
                val items =
                    address.split(("[\\\\s,]+").toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                for (item in items) {

                }
                apiHelper.PrintSetBold(1)
                if (kitchenCopy) {
                    apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
                } else {
                    apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x33.toByte())
                }
                // The address follows the label directly with no space, and an extra newline ends
                // it.
                apiHelper.PrintStr("Del. address:$address" + "\n")
                apiHelper.PrintSetAlign(1)
                apiHelper.PrintSetBold(0)
                apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
                apiHelper.PrintStr("-----------------------")
            }
            // Besides the order type check, this needs status "accepted" in any case and a
            // non-empty preparation. The label prints plain, and the preparation text prints in
            // bold after it.
            if (order_type_value >= 0) {
                if (orderDetail.status.equals("accepted", ignoreCase = true)) {
                    if (!Validators.isNullOrEmpty(orderDetail.preparation)) {
                        apiHelper.PrintSetBold(0)
                        apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
                        apiHelper.PrintStr("""Confirmed for:""".trimIndent())
                        apiHelper.PrintSetBold(1)
                        apiHelper.PrintStr("""${orderDetail.preparation}""".trimIndent())
                        apiHelper.PrintSetAlign(1)
                        apiHelper.PrintSetBold(0)
                        apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
                        apiHelper.PrintStr("-----------------------")
                    }
                }
            }
            // A payment_status of "np" in any case gives "Unpaid". Any other value, null included,
            // gives "Paid", since a null String's equals with ignoreCase returns false against
            // "np".
            var CompleteTag: String? = null
            var paymentType: String? = ""
            apiHelper.PrintSetAlign(0)
            apiHelper.PrintSetBold(1)
            (if (orderDetail.payment_status.equals("np", ignoreCase = true)) "Unpaid" else "Paid").also {
                CompleteTag = it
            }
            // stripe, cod, wallet or credit, and paypal each map to a label. Any other method
            // leaves paymentType empty, so "Payment Type:" prints with no value.
            if (orderDetail.payment_method.equals("stripe", ignoreCase = true)) {
                "ONLINE".also {
                    paymentType = it
                }
            }
            if (orderDetail.payment_method.equals("cod", ignoreCase = true)) {
                "COD".also {
                    paymentType = it
                }
            }
            if (orderDetail.payment_method.equals("wallet", ignoreCase = true) || orderDetail.payment_method.equals(
                    "credit",
                    ignoreCase = true
                )
            ) {
                "WALLET".also {
                    paymentType = it
                }
            }
            if (orderDetail.payment_method.equals("paypal", ignoreCase = true)) {
                "PAYPAL".also {
                    paymentType = it
                }
            }
            // The paid state prints in bold at font 24, for example "Order Unpaid".
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x33.toByte())
            apiHelper.PrintStr("""Order ${CompleteTag}""".trimIndent())
            apiHelper.PrintSetAlign(0)
            apiHelper.PrintSetBold(0)
            apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
            // Two spaces follow the colon, so with an unmatched method the line reads "Payment
            // Type:  " followed by a newline.
            apiHelper.PrintStr("Payment Type:  $paymentType" + "\n")
            apiHelper.PrintSetAlign(1)
            apiHelper.PrintSetBold(0)
            apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
            apiHelper.PrintStr("-----------------------")
            apiHelper.PrintSetAlign(0)
            apiHelper.PrintSetBold(0)
            apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
            // Receipt Time is the moment of printing on a 12-hour clock with an am/pm marker
            // (pattern letters hh and a), not a time taken from the order.
            apiHelper.PrintStr("Receipt Time:\n")
            apiHelper.PrintSetBold(0)
            apiHelper.PrintStr(
                CommonFunctions.getCurrentTimeFormatted("dd/MM/yyyy hh:mm a").toString()
                    .trimIndent()
            )
            apiHelper.PrintStr("""Order status: ${orderDetail.status}""".trimIndent())
            // Only a failed order, matched in any case, adds a Reason line with failed_reason.
            if (orderDetail.status.equals("failed", ignoreCase = true)) {
                apiHelper.PrintStr("""Reason: ${orderDetail.failed_reason}""".trimIndent())
            }
            apiHelper.PrintSetBold(1)
            // The restaurant is read from preferences again here, not through the local value
            // taken at the start, and its name and contact address go on one line.
            apiHelper.PrintStr(
                (MyApp.getInstance().myPreferences.loggedInRestaurant.restaurant_name + ", " + MyApp.getInstance().myPreferences.loggedInRestaurant.contact_address).trimIndent()
            )
            apiHelper.PrintSetBold(0)
            apiHelper.PrintSetFont(16.toByte(), 16.toByte(), 0x33.toByte())
            apiHelper.PrintStr("Thanks!")
            apiHelper.PrintStr("\n")
            apiHelper.PrintStr("\n")
            apiHelper.PrintStr("\n\n\n\n\n")
            apiHelper.PrintFeedPaper(5)
            apiHelper.PrintStart()
        } catch (ex: Exception) {
            // println sends the exception to standard output, unlike the stack traces printed by
            // the handlers in printMotoReceipt and printReservation.
            println(ex)
        }

    }

    /**
     * This method has no try/catch, so an exception from the helper reaches the caller.
     */
    fun printMerchantPaymentReport(
        transactionSummary: TransactionSummary, bm: Bitmap?,
        header_a: String?,
        header_b: String?,
        footer_a: String?,
        footer_b: String?
    ) {
        // The bitmap block matches the receipts: the image, then the plain font and a newline.
        if (bm != null) {
            apiHelper.PrintSetAlign(1)
            apiHelper.PrintBmp(bm)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
            apiHelper.PrintStr("\n")
        }
        apiHelper.PrintSetAlign(1)
        apiHelper.PrintSetBold(0)
        apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
        // The !! follows the non-empty check, so it never sees null. trimIndent strips common
        // indentation and blank first and last lines from multi-line header text.
        if (!Validators.isNullOrEmpty(header_a)) {
            apiHelper.PrintStr(header_a!!.trimIndent())
        }
        if (!Validators.isNullOrEmpty(header_b)) {
            apiHelper.PrintStr(header_b!!.trimIndent())
        }
        apiHelper.PrintSetBold(0)
        apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
        apiHelper.PrintStr("--------------------------------")
        apiHelper.PrintSetAlign(1)
        apiHelper.PrintSetBold(1)
        apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
        apiHelper.PrintStr("Alrovik Partner")
        apiHelper.PrintStr("Transaction Report")
        // The date range prints in bold after two blank lines. Without one, the report goes
        // straight to the Total heading.
        if (!Validators.isNullOrEmpty(transactionSummary.date_range)) {
            apiHelper.PrintSetAlign(0)
            apiHelper.PrintSetBold(0)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
            apiHelper.PrintStr("\n\n")
            apiHelper.PrintSetBold(1)
            apiHelper.PrintSetAlign(1)
            apiHelper.PrintStr(transactionSummary.date_range)

        }
        apiHelper.PrintSetAlign(1)
        apiHelper.PrintSetBold(1)
        apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
        apiHelper.PrintStr("\n\n")
        apiHelper.PrintStr("Total\n\n")

        apiHelper.PrintSetBold(0)
        apiHelper.PrintSetAlign(0)
        // Each row is a 32-column line built by preparePaymentTitle, with a colon in front of the
        // value. For example, "Transaction" and ":25" get 18 spaces between them.
        apiHelper.PrintStr(
            preparePaymentTitle(
                """:${transactionSummary.totalTransaction}""".trimIndent(),
                "Transaction"
            )
        )

        apiHelper.PrintStr(
            preparePaymentTitle(
                """:${transactionSummary.total_cash_transactions}""".trimIndent(),
                "Cash Transaction"
            )
        )

        // Amounts use MyApp.df, and counts are printed as they are.
        apiHelper.PrintStr(
            preparePaymentTitle(
                """:${MyApp.df.format(transactionSummary.total_cash_amount)} GBP""",
                "Cash Amount"
            )
        )


        apiHelper.PrintStr(
            preparePaymentTitle(
                """:${MyApp.df.format(transactionSummary.totalRefundAmount)} GBP""",
                "Refund Amount"
            )
        )

        apiHelper.PrintStr(
            preparePaymentTitle(
                """:${transactionSummary.totalRefundTransactions}""".trimIndent(),
                "Refund Transactions"
            )
        )

        apiHelper.PrintStr(
            preparePaymentTitle(
                """:${MyApp.df.format(transactionSummary.totalSuccessfulAmount)} GBP""",
                "Successful Amount"
            )
        )

        apiHelper.PrintStr(
            preparePaymentTitle(
                """:${transactionSummary.totalSuccessfulTransactions}""".trimIndent(),
                "Successful Transactions"
            )
        )

        // After the rows, bold is cleared before the closing separator, and alignment then
        // switches to 1 for the footers.
        apiHelper.PrintSetBold(0)
        apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
        apiHelper.PrintStr("--------------------------------")

        apiHelper.PrintSetAlign(1)
        apiHelper.PrintSetBold(0)
        apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
        if (!Validators.isNullOrEmpty(footer_a)) {
            apiHelper.PrintStr(footer_a)
        }
        if (!Validators.isNullOrEmpty(footer_b)) {
            apiHelper.PrintStr(footer_b)
        }
        apiHelper.PrintStr("\n\n\n\n\n\n\n")
        apiHelper.PrintFeedPaper(5)
        apiHelper.PrintStart()
    }

    /**
     * Puts the title on the left and the value on the right of a 32-column line. Example: "Cash
     * Amount" (11) and ":12.50 GBP" (10) get 11 spaces between them. When the two together exceed
     * 32, no spaces are added. A null value still prints as "null".
     */
    private fun preparePaymentTitle(totalTransaction: String?, totalTransactionTitle: String): String {
        val length = 32 - (totalTransactionTitle.length + if (Validators.isNullOrEmpty(totalTransaction)) 0 else totalTransaction!!.length)
        var spaces = ""
        for (i in 0 until length)
            spaces = "$spaces "
        return totalTransactionTitle + "$spaces$totalTransaction"
    }

    /**
     * Prints a report of titled sections and rows: optional bitmap, a header whose alignment the
     * caller may pick, title, date, user name, a column header and one line per ReportTextModel in
     * data, then footers. Elements of data that are not ReportTextModel print nothing. There is no
     * try/catch, so exceptions reach the caller.
     */
    fun printFoodHubFullReport(
        bm: Bitmap?,
        header: String?,
        headerAlignment: Int?,
        title: String?,
        date: String?,
        user: String?,
        `data`: ArrayList<Any>,
        footerA: String?,
        footerB: String?,
        myPreferences: MyPreferences?
    ) {
        val prn: ZQPrinterSDK? = ZoneRichPrinter.prn

        if (bm != null) {
            apiHelper.PrintSetAlign(1)
            apiHelper.PrintBmp(bm)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
            apiHelper.PrintStr("\n")
        }
        if (!Validators.isNullOrEmpty(header)) {
            // A null headerAlignment falls back to 1.
            apiHelper.PrintSetAlign(headerAlignment ?: 1)
            apiHelper.PrintSetBold(0)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
            apiHelper.PrintStr(header)
        }

        apiHelper.PrintSetAlign(1)
        apiHelper.PrintSetBold(1)
        apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
        if (!Validators.isNullOrEmpty(title)) {
            apiHelper.PrintStr(title)
        }
        apiHelper.PrintSetAlign(1)
        apiHelper.PrintSetBold(0)
        apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
        apiHelper.PrintStr("--------------------------------")
        if (!Validators.isNullOrEmpty(date)) {
            apiHelper.PrintSetAlign(1)
            apiHelper.PrintSetBold(1)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
            apiHelper.PrintStr(date)
            apiHelper.PrintSetAlign(1)
            apiHelper.PrintSetBold(0)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
            apiHelper.PrintStr("--------------------------------")
        }


        if (!Validators.isNullOrEmpty(user)) {
            apiHelper.PrintSetAlign(0)
            apiHelper.PrintSetBold(1)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
            apiHelper.PrintStr("""User name: $user""" + "\n")

            apiHelper.PrintSetAlign(1)
            apiHelper.PrintSetBold(0)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
            apiHelper.PrintStr("--------------------------------")
        }

        apiHelper.PrintSetAlign(1)
        apiHelper.PrintSetBold(1)
        apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())


        // The column header lines up with the rows built by reportDetail.
        apiHelper.PrintStr(reportHeader(0))


        apiHelper.PrintSetAlign(1)
        apiHelper.PrintSetBold(0)
        apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
        apiHelper.PrintStr("--------------------------------")


        // Each element becomes either a section title between two separators or a single detail
        // row laid out by reportDetail under the column header.
        for (j in 0 until `data`.size) {
            var name: String? = ""
            var qty: String?
            var price: String?

            if (`data`[j] is ReportTextModel) {
                val content = `data`[j] as ReportTextModel
                if (content.isHeader) {
                    name = content.title
                } else {
                    if (!Validators.isNullOrEmpty(content.value)) {
                        price = null
                        qty = null
                        // A value containing the currency symbol goes to the price column, and any
                        // other value goes to the orders column. The local names qty and price are
                        // swapped relative to those columns.
                        if (content.value.contains(MyApp.getInstance().currencySymbol)) {
                            // Because the value is passed as the price argument, the orders column
                            // shows "-", then 6 spaces, then the value.
                            qty = content.value
                            name = reportDetail(0, "", qty, content.title)
                        } else {
                            price = content.value
                            // Example: title "Cash" with value "7" gives "Cash", 14 spaces, "7", 6
                            // spaces and "-".
                            name = reportDetail(0, price, "", content.title)
                        }
                    } else {
                        // With no value, orderCount and totalPrice fill the two columns. When all
                        // three are empty, name stays "" and an empty line is printed.
                        if (!Validators.isNullOrEmpty(content.totalPrice) || !Validators.isNullOrEmpty(
                                content.orderCount
                            )
                        ) {

                            qty = content.orderCount
                            price = content.totalPrice
                            // If only one of orderCount and totalPrice is set, the other column
                            // prints "-".
                            name = reportDetail(0, qty, price, content.title)
                        }
                    }
                }

                // Section titles print with align 1 and bold on, between separators. Detail rows
                // print with align 0 and bold off.
                if (content.isHeader) {
                    apiHelper.PrintSetAlign(1)
                    apiHelper.PrintSetBold(0)
                    apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
                    apiHelper.PrintStr("--------------------------------")
                    apiHelper.PrintSetAlign(1)
                    apiHelper.PrintSetBold(1)
                    apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
                    apiHelper.PrintStr(name)
                    apiHelper.PrintSetAlign(1)
                    apiHelper.PrintSetBold(0)
                    apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
                    apiHelper.PrintStr("--------------------------------")
                } else {
                    apiHelper.PrintSetAlign(0)
                    apiHelper.PrintSetBold(0)
                    apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
                    apiHelper.PrintStr(name)
                }
            }
        }

        apiHelper.PrintSetAlign(1)
        apiHelper.PrintSetBold(0)
        apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
        apiHelper.PrintStr("--------------------------------")
        if (!Validators.isNullOrEmpty(footerA)) {
            apiHelper.PrintStr(footerA)
        }
        if (!Validators.isNullOrEmpty(footerB)) {
            apiHelper.PrintStr(footerB)
        }
        apiHelper.PrintStr("\n\n\n\n\n\n\n")
        apiHelper.PrintFeedPaper(5)
        apiHelper.PrintStart()
    }

    /**
     * Prints a reservation slip: optional bitmap, the logged-in restaurant's name, phone and
     * email, booking date, time and id, then labelled customer and booking fields lined up on
     * their colons, an optional deposit and cancel reason, and instructions. The restaurant is
     * read before the try block, so only failures after that are caught. Those are printed as a
     * stack trace, and PrintStart is skipped.
     */
    fun printReservation(reservation: Reservation, alrovikLogo: Bitmap?) {
        val loggedInRestaurant = MyApp.getInstance().myPreferences.loggedInRestaurant
        try {
            if (alrovikLogo != null) {
                apiHelper.PrintSetAlign(1)
                apiHelper.PrintBmp(alrovikLogo)
                apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
                apiHelper.PrintStr("\n")
            }
            // Sets the shared formatter's pattern before the deposit is formatted.
            formatter.applyPattern("00.00")
            apiHelper.PrintSetAlign(0)
            apiHelper.PrintSetBold(1)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
            // The restaurant name, phone and email each end with an extra newline.
            apiHelper.PrintStr(loggedInRestaurant.restaurant_name + "\n")
            apiHelper.PrintStr("""Tel   : ${loggedInRestaurant.restaurant_phone}"""+ "\n")
            apiHelper.PrintStr("""Email : ${loggedInRestaurant.contact_email}""" + "\n")
            apiHelper.PrintSetAlign(1)
            apiHelper.PrintSetBold(0)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
            apiHelper.PrintStr("--------------------------------")
            apiHelper.PrintSetAlign(1)
            apiHelper.PrintSetBold(1)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())

            // Booking date and time are joined with "/", and the booking id follows on its own
            // line.
            apiHelper.PrintStr(reservation.booking_date + "/" + reservation.booking_time+ "\n")
            apiHelper.PrintStr( reservation.booking_id+ "\n")

            apiHelper.PrintSetAlign(1)
            apiHelper.PrintSetBold(0)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
            apiHelper.PrintStr("--------------------------------")

            apiHelper.PrintSetAlign(0)
            apiHelper.PrintSetBold(0)
            apiHelper.PrintSetFont(24.toByte(), 24.toByte(), 0x00.toByte())
            // Each label is padded to 18 characters before ": ", so values start at column 20.
            // "Customer name" has 13 characters plus 5 spaces.
            apiHelper.PrintStr("""Customer name     : ${reservation.customer_name}""" + "\n")
            apiHelper.PrintStr("""Guest Count       : ${reservation.guest_count}""" + "\n")
            apiHelper.PrintStr("""Booking Email     : ${reservation.booking_email}""" + "\n")
            apiHelper.PrintStr("""Booking Phone     : ${reservation.booking_phone}""" + "\n")
            apiHelper.PrintStr("""Booking Status    : ${reservation.status}""" + "\n")

            // The deposit line needs booking_amount to be non-empty and not exactly "0". A numeric
            // amount goes through the 00.00 pattern, so "7.5" prints as "07.50" and "0.00" as
            // "00.00". Text that does not parse prints as given.
            if (!reservation.booking_amount.equals("0", ignoreCase = true) && !Validators.isNullOrEmpty(reservation.booking_amount)) {
                apiHelper.PrintStr("""Deposit Amount    : ${reservation.booking_amount.toDoubleOrNull()?.let { formatter.format(it) } ?: reservation.booking_amount}""" + "\n")
            }
            // A cancel reason is printed only for status "cancel" in any case.
            if (reservation.status.equals("cancel", ignoreCase = true) && !Validators.isNullOrEmpty(reservation.cancel_reason)) {
                apiHelper.PrintStr("""Reason            : ${reservation.cancel_reason}""" + "\n")
            }
            apiHelper.PrintStr("""Booking Date/Time : ${reservation.booking_date}/${reservation.booking_time}""" + "\n\n")
            // Unlike the other labels, Instructions has no space after the colon, so its value
            // starts at column 19.
            apiHelper.PrintStr("""Instructions      :${reservation.booking_instruction}${"\n"}""")
            // Seven newlines and a feed of 5 follow, the same ending the report methods use.
            apiHelper.PrintStr("\n\n\n\n\n\n\n")
            apiHelper.PrintFeedPaper(5)
            apiHelper.PrintStart()
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

    }

    /**
     * Indents an add-on (the part after ':' if present) and pads or wraps it to [charatersInLine] columns.
     */
    private fun getSubaddonWithPad(addon: String, charatersInLine: Int): String {
        // Only the text between the first and second ':' is printed, so "Size:Large" prints as "
        // Large" padded to 20 columns. An add-on ending in ':' keeps an empty second element
        // and prints as a blank padded line.
        var addon = addon
        if (addon.contains(":")) {
            val subaddon = addon.split(":".toRegex())
                .toTypedArray()
            // The width check uses the untrimmed text, and the text is trimmed before padding.
            if (subaddon[1].length <= charatersInLine) {
                // Example: "Size: Large" gives the second element " Large", which is trimmed to
                // "Large" and padded to 20 after the 3-space indent.
                addon = "   " + padRightSpaces(subaddon[1].trim { it <= ' ' }, charatersInLine)
                addon = "$addon\n"
            } else {
                val listString = StringBuilder()

                // Longer text is cut into fixed chunks of charatersInLine, not at word boundaries.
                // Example: 45 characters become chunks of 20, 20 and 5. Full chunks are printed
                // unpadded and the short last chunk is padded to 20, each after a 3-space indent.
                val subparts = getParts(subaddon[1], charatersInLine)
                for (i in subparts.indices) {
                    // The full-chunk test uses the untrimmed chunk length. A 20-character chunk
                    // with edge spaces is trimmed and printed shorter, without padding.
                    if (subparts[i].length >= charatersInLine) {
                        listString.append("   ").append(subparts[i].trim { it <= ' ' }).append("\n")
                    } else
                        listString.append("   ")
                            .append(padRightSpaces(subparts[i].trim { it <= ' ' }, charatersInLine))
                            .append("\n")
                }
                addon = listString.toString()
            }
        } else {
            // Text without ':' is used whole. "Extra cheese" (12 characters) becomes 3 spaces,
            // "Extra cheese", 8 spaces and a newline.
            if (addon.length <= charatersInLine) {
                addon = "   " + padRightSpaces(addon.trim { it <= ' ' }, charatersInLine)
                addon = "$addon\n"
            } else {
                val listString = StringBuilder()

                // A 25-character add-on gives a 20-character line printed as it is and a
                // 5-character line padded to 20, each after the indent.
                val subparts = getParts(addon, charatersInLine)
                for (i in subparts.indices) {
                    if (subparts[i].length >= charatersInLine) {
                        listString.append("   ").append(subparts[i].trim { it <= ' ' }).append("\n")
                    } else
                        listString.append("   ")
                            .append(padRightSpaces(subparts[i].trim { it <= ' ' }, charatersInLine))
                            .append("\n")
                }
                addon = listString.toString()
            }
        }
        return addon
    }

    /**
     * Left-justifies str in a field of n characters; longer strings come back unchanged. n must be
     * at least 1 for the format specifier to be valid.
     */
    private fun padRightSpaces(str: String, n: Int): String {
        // For n = 20 the format string is "%1$-20s", so "Large" comes back as "Large" followed by
        // 15 spaces.
        return String.format("%1\$-" + n + "s", str)
    }

    /**
     * Splits into consecutive chunks of partitionSize, with the last chunk possibly shorter. An
     * empty string yields an empty list. partitionSize must be above zero or the loop never
     * advances.
     */
    private fun getParts(string: String, partitionSize: Int): List<String> {
        val parts = ArrayList<String>()
        val len = string.length
        var i = 0
        while (i < len) {
            // Example: "abcdefghij" with size 4 gives "abcd", "efgh" and "ij", and min keeps the
            // end index inside the string.
            parts.add(string.substring(i, Math.min(len, i + partitionSize)))
            i += partitionSize
        }
        return parts
    }

    /**
     * Lays a label and a right-aligned amount out to a fixed width. widthSize 0 gives 24 columns,
     * any other value 16. Words of productName are appended after qty, each with a leading space.
     * When a word would push the current line past the width, that line is padded to exactly the
     * width instead of getting a newline. The amount goes at the end of the first line only.
     * Example: ("SubTotal:", "12.50", 0, "") gives " SubTotal:" plus 9 spaces plus "12.50", 24
     * characters in all.
     */
    private fun calculateNumberOfLines(
        productName: String,
        finalPrice: String,
        widthSize: Int,
        qty: String
    ): String {
        // The label is split on single spaces and trailing empty parts are dropped. A doubled
        // space leaves an empty word in the middle, which still adds a space.
        val lines = productName.split(" ".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        var finalPrice = finalPrice
        finalPrice = finalPrice.trim { it <= ' ' }
        var charPerLine = 24

        if (widthSize == 0)
            charPerLine = 24
        else
            charPerLine = 16

        // qtyLength is the starting length of qty, and that many spaces are added after each line
        // break. Every call in this class passes "", so it is 0 here.
        val qtyLength = qty.length
        var qty = qty
        var numberofLine = 1
        var tem = 0
        for (line in lines) {
            tem++
            Log.e("finalPrice", "finalPrice $finalPrice" + "string to apend " + line.length)

            // This checks whether the text so far still fits within the line count times the
            // width. numberofLine grows by one each time a word overflows.
            if (qty.length < charPerLine * numberofLine) {
                // Example at 24 columns: "Loyalty Point Discount:" with "5.00" builds " Loyalty
                // Point" (14 characters). Adding "Discount:" would reach 28, so 6 spaces and
                // "5.00" fill the line to 24.
                if ((qty + " " + line + finalPrice).length > charPerLine * numberofLine) {
                    val extraSpace = charPerLine * numberofLine - qty.length
                    if (numberofLine == 1) {
                        var i = 0
                        while (i < extraSpace - finalPrice.length) {
                            qty = "$qty "
                            i++
                        }
                        qty += finalPrice
                    } else {
                        var i = 0
                        while (i < extraSpace) {
                            qty = "$qty "
                            i++
                        }
                    }
                    // trimIndent then removes the single leading space, leaving "Loyalty Point
                    // 5.00" at 23 characters before " Discount:" is appended. The final padding
                    // step is skipped because numberofLine is now 2.
                    numberofLine++
                    qty = qty.trimIndent()

                    for (i in 0 until qtyLength) {
                        qty = "$qty "
                    }
                }
            } else {
                // This branch runs when the text already reaches the current width before the word
                // is added. It moves to the next line count without adding padding.
                numberofLine++
                qty = qty.trimIndent()

                for (i in 0 until qtyLength) {
                    qty = "$qty "
                }
            }

            qty = "$qty $line"

            // Final padding runs only for the last word, and only while everything fit on the
            // first line. The amount is then placed flush against the width, as in the SubTotal
            // example.
            if (lines.size == tem && numberofLine == 1) {
                if (qty.length < charPerLine * numberofLine && numberofLine == 1) {
                    val padCount = charPerLine * numberofLine - qty.length - finalPrice.length
                    var i = 0
                    while (i < padCount) {
                        qty = "$qty "
                        i++
                    }
                    qty += finalPrice
                }
            }
        }
        return qty
    }

    /**
     * Lays out one item line of print_size columns with price flush right. size 0 means 24
     * columns; any other size means 16. Example: name "2x Chips" with price "05.50" at size 16 is
     * padded to 11 characters, then the price is added, making 16, plus a newline. A longer name
     * wraps at word boundaries. Only the first wrapped line carries the price. Later lines are
     * indented, and with isQuantity the width drops by 4 after the first line.
     */
    private fun getMultipleLineText(
        name: String,
        size: Int,
        price: String = "",
        isQuantity: Boolean = false,
        isAddon: Boolean = false
    ): String {
        var name = name
        // The currency symbol is removed before the length is measured.
        name = name.replace(MyApp.getInstance().currencySymbol, "")
        var print_size = 16
        if (size == 0) //for normal
            print_size = 24
        var priceWithNameString: String
        // The limit is print_size minus the price length. At 16 columns with a five-character
        // price, a name of up to 11 characters stays on one line.
        if (name.length > print_size - price.length) {
            var list = ArrayList<String>(name.split(" ".toRegex()).dropLastWhile { it.isEmpty() })
            // filterNot builds an ArrayList, and this cast relies on that.
            list = list.filterNot { it == "" } as ArrayList<String>
            val string = ArrayList<String>()
            val stringed = ArrayList<String>()
            for (i in list.indices) {
                val index = i
                val value = list[index]
                string.add(value)
                val listString = string.joinToString(" ")
                // Each word is tried on the current line. When the joined text passes the limit,
                // the word is taken back, the line is stored, and the word starts the next line.
                if (listString.length > print_size - price.length) {
                    string.removeAt(string.size - 1)
                    if (stringed.size == 0) {
                        var listString = string.joinToString(" ")
                        // Only the first stored line is padded, so its price lands at the right
                        // edge. Later lines are not padded.
                        while (listString.length < print_size - price.length) {
                            listString = "$listString "
                        }
                        if (isAddon)
                            stringed.add("    $listString$price")
                        else
                            stringed.add(listString + price)

                        // From the second line on, the limit becomes print_size minus 4 minus the
                        // price length. That is 7 at 16 columns with a five-character price,
                        // although those lines carry no price.
                        if (isQuantity) print_size = print_size - 4
                    } else {
                        var listString = string.joinToString(" ")
                        if (isAddon)
                            listString = "    $listString"
                        if (isQuantity)
                            stringed.add("   $listString")
                        else
                            stringed.add(listString)

                    }
                    string.clear()
                    string.add(value)
                }
                // The last word group is always stored with a newline. It gets four leading spaces
                // when isAddon is set and two more when isQuantity is set.
                if (index == list.size - 1) {
                    var listString = string.joinToString(" ")
                    if (isAddon) listString = "    $listString"

                    if (isQuantity)
                        stringed.add("  $listString" + "\n")
                    else
                        stringed.add(listString + "\n")

                }
            }
            // Joining with "\n " puts one extra leading space on every continuation line, on top
            // of the indents added above.
            priceWithNameString = stringed.joinToString("\n ")
        } else {
            while (name.length < print_size - price.length) {
                name = "$name "
            }
            priceWithNameString = if (isAddon) "    $name$price\n" else name + price + "\n"
        }
        return priceWithNameString
    }

    /**
     * Produces 18 spaces, then "Orders Price  ", for 32 characters. "Orders" starts at column 18
     * and "Price" at column 25, matching the columns built by reportDetail.
     */
    private fun reportHeader(widthSize: Int): String {

        var headerString = ""
        val charatersInLine: Float
        charatersInLine = 18f

        run {
            var i = 0
            // The Float limit compared with the Int counter gives exactly 18 passes.
            while (i < charatersInLine) {
                headerString = "$headerString "
                i++
            }
        }
        headerString = headerString + "Orders"
        return headerString + " Price  "
    }

    /**
     * Pads the title to 18 columns, then adds the orders value, padded so the price starts 7
     * columns later. Example: ("Card", "3", "12.00") gives "Card", 14 spaces, "3", 6 spaces,
     * "12.00". A title over 18 characters gets no padding and shifts both columns right.
     */
    private fun reportDetail(
        widthSize: Int,
        ordersValue: String,
        priceValue: String,
        titleValue: String
    ): String {
        var detail = ""

        detail = detail + titleValue
        var totalLength = titleValue.length
        totalLength = (18 - totalLength)
        for (i in 0 until totalLength) {
            detail = "$detail "
        }
        // An empty orders or price value is shown as "-".
        if (Validators.isNullOrEmpty(ordersValue))
            detail = detail + "-"
        else detail = detail + ordersValue
        if (Validators.isNullOrEmpty(priceValue)) {
            // maxOf with 1 counts the "-" printed for an empty orders value, so the price always
            // starts 7 columns after the orders column begins. Orders values of 7 or more
            // characters get no spaces before the price.
            totalLength = 7 - maxOf(ordersValue.length, 1)
            for (i in 0 until totalLength) {
                detail = "$detail "
            }
            detail = detail + "-"
        } else {
            totalLength = 7 - maxOf(ordersValue.length, 1)
            for (i in 0 until totalLength) {
                detail = "$detail "
            }
            detail = detail + priceValue
        }
        return detail
    }
}
