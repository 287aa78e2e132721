/*
 * Collects the details of a dispute against a card transaction and uploads them as one multipart
 * request. onCreate binds every view, wires the click handlers, and builds five selection lists
 * plus an evidence spinner. Clicks on the dispute list set selectedDisputeType and
 * mainSelectedDisputeIndex and switch which form section is visible. The other lists and the date
 * rows only store keys or formatted dates into fields and TextViews, which the Save handler reads
 * later. On Save, the branch matching selectedDisputeType checks its fields in order, builds a
 * DisputeIssuingModel and hands it to disputeUploadApi, which attaches any picked files and closes
 * the screen on success.
 */
package com.alrovik.partner1.activities

import android.app.DatePickerDialog
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.net.toFile
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.androidnetworking.AndroidNetworking
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.JSONObjectRequestListener
import com.github.dhaval2404.imagepicker.ImagePicker
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.alrovik.partner1.MyApp
import com.alrovik.partner1.R
import com.alrovik.partner1.adapters.DisputeSelectionAdapter
import com.alrovik.partner1.adapters.TransactionReasonAdapter
import com.alrovik.partner1.common.CommonFunctions
import com.alrovik.partner1.common.Validators
import com.alrovik.partner1.models.ApiError
import com.alrovik.partner1.models.DisputeIssuingModel
import com.alrovik.partner1.models.DisputeSelectionModel
import com.alrovik.partner1.models.IssuingAuthorizationModel
import com.alrovik.partner1.models.TransactionReasonModel
import com.alrovik.partner1.network.ApiEndPoints
import com.alrovik.partner1.utils.Constants
import com.alrovik.partner1.utils.ToastUtils
import java.io.File
import java.util.Calendar
import org.json.JSONObject

/**
 * Screen for filing a dispute on an issuing transaction. It reads the
 * "issuing_authorization_model" extra as JSON and an optional "cardId" extra. It validates the
 * fields of the chosen dispute type, posts them as a multipart request to ISSUING_LOAD and closes
 * on success.
 */
class DisputeIssuing : AppCompatActivity() {
    /**
     * Shows prepareDisputeInfoList. Its click callback is the only place that changes which form
     * section is visible.
     */
    private lateinit var rvDisputeSelection: RecyclerView
    /**
     * Shown inside the Previously Cancelled section. Its choice only feeds
     * canceledMerchantPolicyComplied.
     */
    private lateinit var rvPolicyCompliance: RecyclerView
    /**
     * Shows productTypeList for every dispute type except Fraudulent and Duplicate Charge, where
     * showHideViewAsPerSelection hides it.
     */
    private lateinit var rvProductType: RecyclerView
    /**
     * This list and rvPreviousCancelledReturnStatus each get their own copy of
     * productReturnStatusList. Both write the same returnStatus field, so the last click in either
     * one wins.
     */
    private lateinit var rvReturnStatus: RecyclerView
    private lateinit var rvPreviousCancelledReturnStatus: RecyclerView
    private lateinit var disputeSelectionAdapter: DisputeSelectionAdapter
    /**
     * Holds productTypeList and is attached to rvProductType, so it serves every dispute type that
     * shows the product picker, not only Not Received.
     */
    private lateinit var disputeSelectionNotReceivedAdapter: DisputeSelectionAdapter
    private lateinit var policyComplianceAdapter: DisputeSelectionAdapter
    private lateinit var disputeReturnStatusAdapter: DisputeSelectionAdapter
    private lateinit var disputeReturnStatusPreviouslyCancelledAdapter: DisputeSelectionAdapter
    /**
     * Only one of these five sections is visible at a time. Fraudulent shows none of them and
     * relies on etExplanation alone.
     */
    private lateinit var constDuplicateCharge: ConstraintLayout
    private lateinit var constNotReceived: ConstraintLayout
    private lateinit var constPreviousCancelled: ConstraintLayout
    private lateinit var constOthers: ConstraintLayout
    private lateinit var constNotAsDescribed: ConstraintLayout
    /**
     * Shared by every dispute type, and every Save branch checks it last before building the
     * model.
     */
    private lateinit var etExplanation: EditText
    /**
     * Checked only by the Not Received branch. The Duplicate Charge branch also passes its text as
     * the third positional argument without checking it.
     */
    private lateinit var etDescription: EditText
    /**
     * Previously Cancelled reason, sent as canceledCancellationReason.
     */
    private lateinit var etCancellation: EditText
    /**
     * Not as described: it holds the return description for Merchandise and the cancellation
     * reason for any other product type.
     */
    private lateinit var etReturnDescription: EditText
    /**
     * Previously Cancelled product description, sent as description.
     */
    private lateinit var etProductDescription: EditText
    /**
     * Other description, also sent as description.
     */
    private lateinit var etOthersDescription: EditText
    /**
     * Shown only when the evidence spinner is at position 3. It is then required in place of a
     * file.
     */
    private lateinit var etTransactionId: EditText
    private lateinit var tvTransactionId: TextView
    /**
     * Expected arrival date for Not Received. The Save check treats empty text as no date picked,
     * because only the picker writes this text.
     */
    private lateinit var tvDate: TextView
    /**
     * Shows the name of additionalFile once a file lands in that slot.
     */
    private lateinit var tvFileName: TextView
    /**
     * Shows the name of duplicateFile. It is hidden when the evidence type takes a typed ID
     * instead of a file.
     */
    private lateinit var tvUploadFileDuplicateCharge: TextView
    private lateinit var txtSave: TextView
    /**
     * Assigned in a Save branch immediately before disputeUploadApi, which reads it. No other path
     * calls the upload.
     */
    private lateinit var disputeIssuingModel: DisputeIssuingModel
    /**
     * Created once in initViews and reused for every upload attempt.
     */
    protected var progressDialog: AlertDialog? = null
    /**
     * The isActivated flag on these two cards records which upload slot the next picked image
     * fills. onActivityResult reads only the duplicate card's flag.
     */
    private lateinit var cardUploadFile: CardView
    private lateinit var cardUploadFileDuplicateCharge: CardView
    private lateinit var spinnerProofOfOriginal: Spinner
    var toDay = 0
    var toMonth = 0
    var toYear = 0
    /**
     * Each date callback overwrites fromDay, fromMonth and fromYear with the last picked date,
     * whichever row it came from. fromMonth is zero-based, as the picker gives it.
     */
    var fromDay = 0
    var fromMonth = 0
    var fromYear = 0
    /**
     * Shared by all six date rows. A pick moves it, so the next dialog opens on the last picked
     * date unless the row resets it first, as the received-date and return-date rows do.
     */
    private var calendar = Calendar.getInstance()
    /**
     * Filled when a file is picked while the duplicate card is not activated. It is attached
     * whenever it is non-null.
     */
    private var additionalFile: File? = null
    /**
     * Filled when a file is picked while the duplicate card is activated. It is uploaded under the
     * part name held in selectedEvidenceType.
     */
    private var duplicateFile: File? = null
    /**
     * Starts empty, and the placeholder at spinner position 0 stores an empty id as well. The
     * Duplicate Charge check treats empty as no evidence type chosen.
     */
    private var selectedEvidenceType = ""
    /**
     * Received date for Not as described. Once set, it becomes the minimum of the return-date
     * picker.
     */
    private lateinit var tvDateNotAsDescribed: TextView
    /**
     * Return date for Merchandise or cancellation date for other products. Once set, it becomes
     * the maximum of the received-date picker.
     */
    private lateinit var tvReturnDateValue: TextView
    /**
     * Cancellation date for Previously Cancelled, sent as cancellationDate.
     */
    private lateinit var tvCancellationDateValue: TextView
    /**
     * Attempted return date for Previously Cancelled, sent as actualReturnDate.
     */
    private lateinit var tvAttemptedReturnDateValue: TextView

    /**
     * Each of these rows opens a date picker when tapped. The Save handler also scrolls to them
     * when their date is missing.
     */
    private lateinit var llDate: LinearLayout
    private lateinit var llAttemptedReturnDate: LinearLayout
    private lateinit var llCancellationDate: LinearLayout
    private lateinit var llReceivedDate: LinearLayout
    private lateinit var llExpectedDate: LinearLayout
    private lateinit var llReturnDate: LinearLayout
    /**
     * Scroll target for every validation failure and the anchor view for error snackbars.
     */
    private lateinit var mainNestedScrollView: NestedScrollView
    private lateinit var tvProductType: TextView
    private lateinit var imgBack: ImageView
    /**
     * Holds the picked expected date, not a title. The Previously Cancelled branch checks it and
     * sends it as expectedArrivalDate.
     */
    private lateinit var tvExpectedDateTitle: TextView
    /**
     * Relabelled by the product-type callback and by both return-status callbacks. Whichever of
     * them runs last sets the label.
     */
    private lateinit var tvReturnDate: TextView

    /**
     * Hidden together with rvReturnStatus when a non-Merchandise product is picked while Not as
     * described is active.
     */
    private lateinit var tvReturnStatus: TextView
    private lateinit var tvReturnDescription: TextView
    /**
     * Compared with string-resource keys in the Save handler. A value that matches none of the
     * first five branches falls through to the Other branch.
     */
    private lateinit var selectedDisputeType: String
    /**
     * Sent as productType by the Fraudulent, Not Received, Previously Cancelled and Other
     * branches. Not as described uses it only to choose between its merchandise and service paths.
     */
    private lateinit var selectedProductType: String
    /**
     * Kept so that product-type clicks know whether "Not as described" (index 3) is the active
     * dispute.
     */
    private var mainSelectedDisputeIndex = 0
    /**
     * Stays null if the extra is missing. Only its transaction's txn_id is read, at Save time.
     */
    private var issuingAuthorizationModel: IssuingAuthorizationModel? = null
    /**
     * Holds a key from productReturnStatusList. It is sent as notReturnedEntityReturned, and it
     * chooses the wording of the missing-return-date toast.
     */
    private var returnStatus = ""
    /**
     * Holds a key from policyComplianceList. It is turned into a boolean only when the Previously
     * Cancelled model is built.
     */
    private var policyCompliace = ""

    /**
     * Set once in initViews and copied into every model.
     */
    private var cardId = ""

    /**
     * All screen state is rebuilt from the intent each time this runs. savedInstanceState is only
     * passed to the superclass.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dispute_issuing)
        initViews()
    }

    private fun initViews() {
        // Falls back to "" when the extra is absent or empty. The request then carries an empty
        // cardId and is not blocked.
        cardId =
            if (!Validators.isNullOrEmpty(intent.getStringExtra("cardId"))) intent.getStringExtra(
                "cardId"
            )!! else ""

        // Gson returns null for a null string, so a missing extra leaves this null. Every submit
        // path then fails on txn_id!!, so callers must always pass this extra with a transaction.
        issuingAuthorizationModel = Gson().fromJson(
            intent.getStringExtra("issuing_authorization_model"),
            IssuingAuthorizationModel::class.java
        )
        // Shown when the upload starts and dismissed in both the success and error callbacks.
        progressDialog = CommonFunctions.customProgressDialog(this, "Loading...")
        // These defaults must equal the keys of the items preselected in productTypeList and
        // prepareDisputeInfoList. The adapters only update these fields when an item is clicked.
        selectedProductType = getString(R.string.merchandise)
        // Both defaults are string-resource keys, so they compare equal to the keys built into the
        // selection lists.
        selectedDisputeType = getString(R.string.fraudulent)
        // Every lateinit view field of the class is assigned in this block from
        // activity_dispute_issuing.
        spinnerProofOfOriginal = findViewById(R.id.spinnerProofOfOriginal)
        tvAttemptedReturnDateValue = findViewById(R.id.tvAttemptedReturnDateValue)
        llAttemptedReturnDate = findViewById(R.id.llAttemptedReturnDate)
        constDuplicateCharge = findViewById(R.id.constDuplicateCharge)
        constNotReceived = findViewById(R.id.constNotReceived)
        constPreviousCancelled = findViewById(R.id.constPreviousCancelled)
        constOthers = findViewById(R.id.constOthers)
        constNotAsDescribed = findViewById(R.id.constNotAsDescribed)
        cardUploadFile = findViewById(R.id.cardUploadFile)
        cardUploadFileDuplicateCharge = findViewById(R.id.cardUploadFileDuplicateCharge)
        tvDate = findViewById(R.id.tvDate)
        tvUploadFileDuplicateCharge = findViewById(R.id.tvUploadFileDuplicateCharge)
        txtSave = findViewById(R.id.txtSave)
        tvFileName = findViewById(R.id.tvFileName)
        tvExpectedDateTitle = findViewById(R.id.tvExpectedDateTitle)
        tvReturnStatus = findViewById(R.id.tvReturnStatus)
        tvTransactionId = findViewById(R.id.tvTransactionId)
        etTransactionId = findViewById(R.id.etTransactionId)
        tvDateNotAsDescribed = findViewById(R.id.tvDateNotAsDescribed)
        tvReturnDateValue = findViewById(R.id.tvReturnDateValue)
        tvReturnDate = findViewById(R.id.tvReturnDate)
        tvReturnDescription = findViewById(R.id.tvReturnDescription)
        etExplanation = findViewById(R.id.etExplanation)
        etCancellation = findViewById(R.id.etCancellation)
        etDescription = findViewById(R.id.etDescription)
        etReturnDescription = findViewById(R.id.etReturnDescription)
        etProductDescription = findViewById(R.id.etProductDescription)
        etOthersDescription = findViewById(R.id.etOthersDescription)
        tvProductType = findViewById(R.id.tvProductType)
        tvCancellationDateValue = findViewById(R.id.tvCancellationDateValue)
        llDate = findViewById(R.id.llDate)
        mainNestedScrollView = findViewById(R.id.mainNestedScrollView)
        llCancellationDate = findViewById(R.id.llCancellationDate)
        llExpectedDate = findViewById(R.id.llExpectedDate)
        llReceivedDate = findViewById(R.id.llReceivedDate)
        llReturnDate = findViewById(R.id.llReturnDate)
        imgBack = findViewById(R.id.img_back)
        rvPolicyCompliance = findViewById(R.id.rvPolicyCompliance)
        rvDisputeSelection = findViewById(R.id.rvDisputeSelection)
        rvProductType = findViewById(R.id.rvProductType)
        rvReturnStatus = findViewById(R.id.rvReturnStatus)
        rvPreviousCancelledReturnStatus = findViewById(R.id.rvPreviousCancelledReturnStatus)
        // The views must all be bound before this point. Building the dispute adapter runs
        // showHideViewAsPerSelection, which touches lateinit views.
        setListener()
        initDisputeAdapter()
        // These four adapters set up callbacks and two defaults only. Their label and visibility
        // changes happen on a click, not here.
        initNotReceivedDisputeAdapter()
        initPolicyComplianceAdapter()
        initReturnStatusAdapter()
        initPreviouslyCancelledReturnStatusAdapter()
        // The listener is installed before the adapter in proofAdapter, so a selection reported
        // after the adapter is attached reaches selectedEvidenceType.
        proofAdapter()
    }

    private fun setListener() {
        // Checks the required fields of the selected dispute type in form order. The first empty
        // field is scrolled to and flagged, and nothing is sent. The model is built and uploaded
        // only when every check passes.
        txtSave.setOnClickListener {
            // Each branch compares against the same string resources used as keys in
            // prepareDisputeInfoList, so those keys and these checks must change together.
            if (selectedDisputeType == getString(R.string.fraudulent)) {
                if (etExplanation.text.isEmpty()) {
                    // Text fields get an inline error and focus. Date rows and the spinner have no
                    // error field, so their failures are reported with a toast instead.
                    mainNestedScrollView.scrollTo(0, etExplanation.y.toInt())
                    etExplanation.error = "Please enter Explanation"
                    etExplanation.requestFocus()
                } else {
                    // Fraudulent sends only the explanation and the product type, even though the
                    // product picker is hidden for this type.
                    disputeIssuingModel = DisputeIssuingModel(
                        cardId = cardId,
                        transactionId = issuingAuthorizationModel?.transaction?.txn_id!!,
                        disputeType = selectedDisputeType,
                        explanation = etExplanation.text.toString(),
                        productType = selectedProductType
                    )
                    disputeUploadApi()
                }
            } else if (selectedDisputeType == getString(R.string.not_received)) {
                // Checks run in form order: description, expected date, then explanation.
                if (etDescription.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, etDescription.y.toInt())
                    etDescription.error = "Please enter description"
                    etDescription.requestFocus()
                } else if (tvDate.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, llDate.y.toInt())
                    ToastUtils.makeToast(
                        this@DisputeIssuing,
                        "Please enter ${getString(R.string.expected_date)}"
                    )
                } else if (etExplanation.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, etExplanation.y.toInt())
                    etExplanation.error = "Please enter Explanation"
                    etExplanation.requestFocus()
                } else {
                    disputeIssuingModel = DisputeIssuingModel(
                        cardId = cardId,
                        transactionId = issuingAuthorizationModel?.transaction?.txn_id!!,
                        disputeType = selectedDisputeType,
                        description = etDescription.text.toString(),
                        expectedArrivalDate = tvDate.text.toString(),
                        explanation = etExplanation.text.toString(),
                        productType = selectedProductType
                    )
                    disputeUploadApi()
                }
            } else if (selectedDisputeType == getString(R.string.duplicate)) {
                // Checks run in this order: evidence type, then a file unless the type is a typed
                // ID, then the typed ID, then the explanation.
                if (selectedEvidenceType.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, spinnerProofOfOriginal.y.toInt())
                    ToastUtils.makeToast(
                        this@DisputeIssuing,
                        "Please ${getString(R.string.select_evidence_type)}"
                    )
                } else if (duplicateFile == null && selectedEvidenceType != "issuing_transaction_id") {
                    mainNestedScrollView.scrollTo(0, spinnerProofOfOriginal.y.toInt())
                    ToastUtils.makeToast(
                        this@DisputeIssuing,
                        "Please ${getString(R.string.select_evidence_type)} file"
                    )
                } else if (selectedEvidenceType == "issuing_transaction_id" && etTransactionId.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, etTransactionId.y.toInt())
                    etTransactionId.error = "Please enter transaction id"
                    etTransactionId.requestFocus()
                } else if (etExplanation.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, etExplanation.y.toInt())
                    etExplanation.error = "Please enter Explanation"
                    etExplanation.requestFocus()
                } else {
                    // The first three arguments are positional, so they bind by
                    // DisputeIssuingModel's declared parameter order, not by these names.
                    disputeIssuingModel = DisputeIssuingModel(
                        issuingAuthorizationModel?.transaction?.txn_id!!,
                        cardId,
                        etDescription.text.toString(),
                        disputeType = selectedDisputeType,
                        explanation = etExplanation.text.toString(),
                        issuingTransactionId = etTransactionId.text.toString(),
                        evidenceType = selectedEvidenceType
                    )
                    disputeUploadApi()
                }
            } else if (selectedDisputeType == getString(R.string.merchandise_not_as_described)) {
                // For a service, the return-date and return-description fields are reused to hold
                // the cancellation date and reason. initNotReceivedDisputeAdapter relabels them,
                // and the values go to cancellationDate and cancellationReason below.
                if (selectedProductType == getString(R.string.merchandise)) {
                    // Merchandise requires the received date, the return date, the return
                    // description and the explanation.
                    if (tvDateNotAsDescribed.text.isEmpty()) {
                        mainNestedScrollView.scrollTo(0, llReceivedDate.y.toInt())
                        ToastUtils.makeToast(
                            this@DisputeIssuing,
                            "Please select ${getString(R.string.received_date)}"
                        )
                    } else if (tvReturnDateValue.text.isEmpty()) {
                        mainNestedScrollView.scrollTo(0, llReturnDate.y.toInt())
                        // The key compared here is the one stored by the Rejected item, so the
                        // toast uses the same wording that the return-status callback put on the
                        // label.
                        ToastUtils.makeToast(
                            this@DisputeIssuing,
                            if (returnStatus.equals(getString(R.string.merchant_rejected))) "Please select ${
                                getString(
                                    R.string.attempted_return_date
                                )
                            }" else "Please select ${
                                getString(
                                    R.string.return_date
                                )
                            }"
                        )
                    } else if (etReturnDescription.text.isEmpty()) {
                        mainNestedScrollView.scrollTo(0, etReturnDescription.y.toInt())
                        etReturnDescription.error =
                            "Please enter ${getString(R.string.return_description)}"
                        etReturnDescription.requestFocus()
                    } else if (etExplanation.text.isEmpty()) {
                        mainNestedScrollView.scrollTo(0, etExplanation.y.toInt())
                        etExplanation.error = "Please enter Explanation"
                        etExplanation.requestFocus()
                    } else {
                        // This model has no productType. The branch itself already shows the
                        // product was Merchandise.
                        disputeIssuingModel = DisputeIssuingModel(
                            cardId = cardId,
                            transactionId = issuingAuthorizationModel?.transaction?.txn_id!!,
                            disputeType = selectedDisputeType,
                            explanation = etExplanation.text.toString(),
                            notReturnedEntityReturned = returnStatus,
                            actualReturnDate = tvReturnDateValue.text.toString(),
                            returnDescription = etReturnDescription.text.toString(),
                            receivedDate = tvDateNotAsDescribed.text.toString()
                        )
                        disputeUploadApi()
                    }

                } else {
                    // Any product key other than merchandise takes this path. It checks the same
                    // views as the Merchandise path but reports them with cancellation wording.
                    if (tvDateNotAsDescribed.text.isEmpty()) {
                        mainNestedScrollView.scrollTo(0, llReceivedDate.y.toInt())
                        ToastUtils.makeToast(
                            this@DisputeIssuing,
                            "Please select ${getString(R.string.received_date)}"
                        )
                    } else if (tvReturnDateValue.text.isEmpty()) {
                        mainNestedScrollView.scrollTo(0, llReturnDate.y.toInt())
                        ToastUtils.makeToast(
                            this@DisputeIssuing,
                            "Please select ${getString(R.string.cancellation_date)}"
                        )
                    } else if (etReturnDescription.text.isEmpty()) {
                        mainNestedScrollView.scrollTo(0, etReturnDescription.y.toInt())
                        etReturnDescription.error =
                            "Please enter ${getString(R.string.cancellation_reason)}"
                        etReturnDescription.requestFocus()
                    } else if (etExplanation.text.isEmpty()) {
                        mainNestedScrollView.scrollTo(0, etExplanation.y.toInt())
                        etExplanation.error = "Please enter Explanation"
                        etExplanation.requestFocus()
                    } else {
                        // The values of the shared return views are mapped onto the cancellation
                        // fields of the model.
                        disputeIssuingModel = DisputeIssuingModel(
                            cardId = cardId,
                            transactionId = issuingAuthorizationModel?.transaction?.txn_id!!,
                            disputeType = selectedDisputeType,
                            explanation = etExplanation.text.toString(),
                            cancellationDate = tvReturnDateValue.text.toString(),
                            cancellationReason = etReturnDescription.text.toString(),
                            receivedDate = tvDateNotAsDescribed.text.toString()
                        )
                        disputeUploadApi()
                    }

                }

            } else if (selectedDisputeType == getString(R.string.canceled)) {
                // Previously Cancelled requires six fields, checked top to bottom in this order.
                if (etProductDescription.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, etProductDescription.y.toInt())
                    etProductDescription.error =
                        "Please enter ${getString(R.string.product_description)}"
                    etProductDescription.requestFocus()
                } else if (tvExpectedDateTitle.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, llExpectedDate.y.toInt())
                    ToastUtils.makeToast(
                        this@DisputeIssuing,
                        "Please select ${getString(R.string.expected_date)}"
                    )
                } else if (tvAttemptedReturnDateValue.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, llAttemptedReturnDate.y.toInt())
                    ToastUtils.makeToast(
                        this@DisputeIssuing,
                        "Please select ${getString(R.string.attempted_return_date)}"
                    )
                } else if (tvCancellationDateValue.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, llCancellationDate.y.toInt())
                    ToastUtils.makeToast(
                        this@DisputeIssuing,
                        "Please select ${getString(R.string.cancellation_date)}"
                    )
                } else if (etCancellation.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, etCancellation.y.toInt())
                    etCancellation.error =
                        "Please enter ${getString(R.string.cancellation_reason)}"
                    etCancellation.requestFocus()
                } else if (etExplanation.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, etExplanation.y.toInt())
                    etExplanation.error = "Please enter Explanation"
                    etExplanation.requestFocus()
                } else {
                    // For example, policyCompliace "compliant_to_policy" sends
                    // canceledMerchantPolicyComplied true, and "no_policy" sends false.
                    // returnStatus comes from whichever return-status list was clicked last.
                    disputeIssuingModel = DisputeIssuingModel(
                        cardId = cardId,
                        transactionId = issuingAuthorizationModel?.transaction?.txn_id!!,
                        disputeType = selectedDisputeType,
                        explanation = etExplanation.text.toString(),
                        canceledCancellationReason = etCancellation.text.toString(),
                        cancellationDate = tvCancellationDateValue.text.toString(),
                        canceledMerchantPolicyComplied = !policyCompliace.equals("no_policy"),
                        description = etProductDescription.text.toString(),
                        expectedArrivalDate = tvExpectedDateTitle.text.toString(),
                        actualReturnDate = tvAttemptedReturnDateValue.text.toString(),
                        notReturnedEntityReturned = returnStatus,
                        productType = selectedProductType
                    )
                    disputeUploadApi()
                }
            } else {
                // Reached for the "other" key and for any key not matched above.
                if (etOthersDescription.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, etOthersDescription.y.toInt())
                    etOthersDescription.error =
                        "Please enter ${getString(R.string.product_description)}"
                    etOthersDescription.requestFocus()
                } else if (etExplanation.text.isEmpty()) {
                    mainNestedScrollView.scrollTo(0, etExplanation.y.toInt())
                    etExplanation.error = "Please enter Explanation"
                    etExplanation.requestFocus()
                } else {
                    disputeIssuingModel = DisputeIssuingModel(
                        cardId = cardId,
                        productType = selectedProductType,
                        transactionId = issuingAuthorizationModel?.transaction?.txn_id!!,
                        disputeType = selectedDisputeType,
                        explanation = etExplanation.text.toString(),
                        description = etOthersDescription.text.toString()
                    )
                    disputeUploadApi()
                }
            }
        }
        // Cancellation-date row of Previously Cancelled. It does not reset calendar, so it opens
        // on the last date picked in any row.
        llCancellationDate.setOnClickListener {

            val fromDatePickerDialog = DatePickerDialog(
                this, { _, year, monthOfYear, dayOfMonth ->
                    fromDay = dayOfMonth
                    fromMonth = monthOfYear
                    fromYear = year
                    // This is Calendar.set(year, month, day). The month is zero-based as the
                    // picker gives it, and the time of day already in calendar is kept. For
                    // example, monthOfYear 2 with day 5 formats as "-03-05".
                    calendar[year, monthOfYear] = dayOfMonth
                    // The picked date is stored only as this formatted text, which the Save
                    // handler later checks for emptiness and sends unchanged.
                    tvCancellationDateValue.text = CommonFunctions.formatMiliToDesireFormat(
                        calendar.timeInMillis, "yyyy-MM-dd"
                    )
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            // Dates later than today cannot be chosen.
            fromDatePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            fromDatePickerDialog.show()
        }
        // Expected-date row of Previously Cancelled. It writes into tvExpectedDateTitle, the view
        // the Save check reads.
        llExpectedDate.setOnClickListener {

            val fromDatePickerDialog = DatePickerDialog(
                this, { _, year, monthOfYear, dayOfMonth ->
                    fromDay = dayOfMonth
                    fromMonth = monthOfYear
                    fromYear = year
                    calendar[year, monthOfYear] = dayOfMonth
                    tvExpectedDateTitle.text = CommonFunctions.formatMiliToDesireFormat(
                        calendar.timeInMillis, "yyyy-MM-dd"
                    )
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            // Expected dates are capped at today, as in the other rows.
            fromDatePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            fromDatePickerDialog.show()
        }
        // Expected-date row of Not Received. It writes tvDate, which the Not Received branch
        // checks and sends as expectedArrivalDate.
        llDate.setOnClickListener {

            val fromDatePickerDialog = DatePickerDialog(
                this, { _, year, monthOfYear, dayOfMonth ->
                    fromDay = dayOfMonth
                    fromMonth = monthOfYear
                    fromYear = year
                    calendar[year, monthOfYear] = dayOfMonth
                    tvDate.text = CommonFunctions.formatMiliToDesireFormat(
                        calendar.timeInMillis, "yyyy-MM-dd"
                    )
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            fromDatePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            fromDatePickerDialog.show()
        }
        llReceivedDate.setOnClickListener {
            // Resets the shared calendar so this dialog starts on today, not on a date picked in
            // another field.
            calendar = Calendar.getInstance()
            // Stays null when no return date has been picked yet.
            var actualReturnDate: Calendar? = null
            // Once a return date is set, the received date cannot be later than it. Without one,
            // the limit is today. The stored text is parsed back with the same "yyyy-MM-dd"
            // pattern it was written in.
            if (tvReturnDateValue.text.isNotEmpty()) {
                actualReturnDate = Calendar.getInstance()
                // Parses the text back so the picker can use it as a millisecond bound.
                actualReturnDate.time = CommonFunctions.convertStringDateToDate(
                    tvReturnDateValue.text.toString(),
                    "yyyy-MM-dd"
                )
            }
            val fromDatePickerDialog = DatePickerDialog(
                this, { _, year, monthOfYear, dayOfMonth ->
                    fromDay = dayOfMonth
                    fromMonth = monthOfYear
                    fromYear = year
                    calendar[year, monthOfYear] = dayOfMonth
                    tvDateNotAsDescribed.text = CommonFunctions.formatMiliToDesireFormat(
                        calendar.timeInMillis, "yyyy-MM-dd"
                    )
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            // The bound is the return date when one exists and today otherwise, so a received date
            // can never be after the return date.
            if (actualReturnDate != null) {
                fromDatePickerDialog.datePicker.maxDate = actualReturnDate.timeInMillis
            } else {
                fromDatePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            }
            fromDatePickerDialog.show()
        }
        // Attempted-return-date row of Previously Cancelled. It does not reset calendar and is
        // capped at today.
        llAttemptedReturnDate.setOnClickListener {

            val fromDatePickerDialog = DatePickerDialog(
                this, { _, year, monthOfYear, dayOfMonth ->
                    fromDay = dayOfMonth
                    fromMonth = monthOfYear
                    fromYear = year
                    calendar[year, monthOfYear] = dayOfMonth
                    tvAttemptedReturnDateValue.text = CommonFunctions.formatMiliToDesireFormat(
                        calendar.timeInMillis, "yyyy-MM-dd"
                    )
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            fromDatePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            fromDatePickerDialog.show()
        }
        llReturnDate.setOnClickListener {
            // Read before calendar is reset, so it reflects the chosen received date, not a later
            // pick.
            var receivedDate: Calendar? = null
            if (tvDateNotAsDescribed.text.isNotEmpty()) {
                receivedDate = Calendar.getInstance()
                receivedDate.time = CommonFunctions.convertStringDateToDate(
                    tvDateNotAsDescribed.text.toString(),
                    "yyyy-MM-dd"
                )
            }
            // Reset happens after the received date is read, so the dialog opens on today.
            calendar = Calendar.getInstance()
            val fromDatePickerDialog = DatePickerDialog(
                this, { _, year, monthOfYear, dayOfMonth ->
                    fromDay = dayOfMonth
                    fromMonth = monthOfYear
                    fromYear = year
                    calendar[year, monthOfYear] = dayOfMonth
                    tvReturnDateValue.text = CommonFunctions.formatMiliToDesireFormat(
                        calendar.timeInMillis, "yyyy-MM-dd"
                    )
                },
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH],
                calendar[Calendar.DAY_OF_MONTH]
            )
            if (receivedDate != null) {
                // The return date cannot be earlier than the received date. Without a received
                // date, only the today cap below applies.
                fromDatePickerDialog.datePicker.minDate = receivedDate.timeInMillis
            }
            fromDatePickerDialog.datePicker.maxDate = Calendar.getInstance().timeInMillis
            fromDatePickerDialog.show()
        }
        // Closes the screen without sending anything. Picked files and typed values are dropped.
        imgBack.setOnClickListener {
            finish()
        }
        // Any exception from starting the picker is only printed, so the tap then does nothing
        // visible.
        cardUploadFileDuplicateCharge.setOnClickListener {
            try {
                // Only one upload card is activated at a time. onActivityResult reads the flag to
                // decide which slot the picked file fills.
                cardUploadFile.isActivated = false
                cardUploadFileDuplicateCharge.isActivated = true
                pickImage()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
        // Activates the additional-documentation slot before opening the picker, so the result
        // goes to additionalFile.
        cardUploadFile.setOnClickListener {
            try {
                cardUploadFile.isActivated = true
                cardUploadFileDuplicateCharge.isActivated = false
                pickImage()
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Crops, then caps the file size and the resolution at 1080x1080. The result arrives in
     * onActivityResult under CODE_IMAGE_PICKER.
     */
    private fun pickImage() {
        // The same picker serves both upload slots. Only the card flags set just before this call
        // decide where the result goes.
        ImagePicker.with(this)
            .crop()
            .compress(1024)
            .maxResultSize(1080, 1080)
            .start(Constants.CODE_IMAGE_PICKER)
    }

    /**
     * The click callback receives the clicked item and its position in prepareDisputeInfoList.
     */
    private fun initDisputeAdapter() {
        disputeSelectionAdapter = DisputeSelectionAdapter(
            this, prepareDisputeInfoList()
        ) { obj: DisputeSelectionModel, index: Int ->
            mainSelectedDisputeIndex = index
            // The key, not the title, is what the Save handler compares.
            selectedDisputeType = obj.key
            // Single selection: only the item whose title equals the clicked one stays selected.
            // Titles must therefore be unique within the list.
            for (i in 0 until disputeSelectionAdapter.getDisputeHeaderList().size) {
                (disputeSelectionAdapter.getDisputeHeaderList()[i] as DisputeSelectionModel).selected =
                    (disputeSelectionAdapter.getDisputeHeaderList()[i] as DisputeSelectionModel).title == obj.title
            }
            // Refreshes every row so the previous selection's highlight is cleared.
            disputeSelectionAdapter.notifyDataSetChanged()
            // The index is the position in prepareDisputeInfoList: 0 Fraudulent, 1 Not Received, 2
            // Duplicate Charge, 3 Not as described, 4 Previously Cancelled, anything else Other.
            // Reordering that list changes which section each entry shows.
            showHideViewAsPerSelection(index)
        }
        rvDisputeSelection.adapter = disputeSelectionAdapter
    }

    /**
     * Hides every section, then shows only the one for the index. The product type picker is
     * hidden for Fraudulent (0) and Duplicate Charge (2), which send no product-type choice of
     * their own.
     */
    private fun showHideViewAsPerSelection(index: Int) {
        // Every section is hidden first, so switching between types never leaves two sections
        // showing.
        constDuplicateCharge.visibility = View.GONE
        constNotReceived.visibility = View.GONE
        constNotAsDescribed.visibility = View.GONE
        constOthers.visibility = View.GONE
        constPreviousCancelled.visibility = View.GONE
        // The product picker is visible by default and is hidden again only by the 0 and 2 cases.
        rvProductType.visibility = View.VISIBLE
        tvProductType.visibility = View.VISIBLE
        when (index) {
            1 -> {
                constNotReceived.visibility = View.VISIBLE
            }
            2 -> {
                constDuplicateCharge.visibility = View.VISIBLE
                rvProductType.visibility = View.GONE
                tvProductType.visibility = View.GONE
            }
            3 -> {
                constNotAsDescribed.visibility = View.VISIBLE
            }
            4 -> {
                constPreviousCancelled.visibility = View.VISIBLE
            }
            0 -> {
                rvProductType.visibility = View.GONE
                tvProductType.visibility = View.GONE
            }
            else -> {
                constOthers.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Fills rvPolicyCompliance and keeps policyCompliace in step with the highlighted item.
     */
    private fun initPolicyComplianceAdapter() {
        // Set before the adapter exists because the callback only runs on a click. The value
        // matches the item preselected in policyComplianceList.
        policyCompliace = "compliant_to_policy"
        policyComplianceAdapter = DisputeSelectionAdapter(
            this, policyComplianceList()
        ) { obj: DisputeSelectionModel, index: Int ->

            policyCompliace = obj.key
            for (i in 0 until policyComplianceAdapter.getDisputeHeaderList().size) {
                (policyComplianceAdapter.getDisputeHeaderList()[i] as DisputeSelectionModel).selected =
                    (policyComplianceAdapter.getDisputeHeaderList()[i] as DisputeSelectionModel).title == obj.title
            }
            policyComplianceAdapter.notifyDataSetChanged()
        }
        rvPolicyCompliance.adapter = policyComplianceAdapter
    }

    private fun initNotReceivedDisputeAdapter() {
        // The callback's index is the position in productTypeList. It is used only when Not as
        // described is the active dispute.
        disputeSelectionNotReceivedAdapter = DisputeSelectionAdapter(
            this, productTypeList()
        ) { obj: DisputeSelectionModel, index: Int ->

            selectedProductType = obj.key
            // Keeps exactly one product highlighted, matched by title.
            for (i in 0 until disputeSelectionNotReceivedAdapter.getDisputeHeaderList().size) {
                (disputeSelectionNotReceivedAdapter.getDisputeHeaderList()[i] as DisputeSelectionModel).selected =
                    (disputeSelectionNotReceivedAdapter.getDisputeHeaderList()[i] as DisputeSelectionModel).title == obj.title
            }
            disputeSelectionNotReceivedAdapter.notifyDataSetChanged()
            // 3 is "Not as described". Index 0 of productTypeList is Merchandise, which uses
            // return wording. Any other product switches the shared fields to cancellation wording
            // and hides the return status picker.
            if (mainSelectedDisputeIndex == 3) {
                if (index == 0) {
                    tvReturnStatus.visibility = View.VISIBLE
                    rvReturnStatus.visibility = View.VISIBLE
                    tvReturnDate.text = getString(R.string.return_date)
                    tvReturnDescription.text = getString(R.string.return_description)
                    etReturnDescription.hint = getString(R.string.return_description)
                } else {
                    tvReturnStatus.visibility = View.GONE
                    rvReturnStatus.visibility = View.GONE
                    tvReturnDate.text = getString(R.string.cancellation_date)
                    tvReturnDescription.text = getString(R.string.cancellation_reason)
                    etReturnDescription.hint = getString(R.string.cancellation_reason)
                }
            }
        }
        // Attached to the product picker shared by all dispute types.
        rvProductType.adapter = disputeSelectionNotReceivedAdapter
    }

    /**
     * Fills rvReturnStatus in the Not as described section.
     */
    private fun initReturnStatusAdapter() {
        // Matches the preselected "Returned" item, since returnStatus only changes on a click.
        returnStatus = getString(R.string.successful)
        // Index 0 is Returned and index 1 is Rejected, as built by productReturnStatusList.
        disputeReturnStatusAdapter = DisputeSelectionAdapter(
            this, productReturnStatusList()
        ) { obj: DisputeSelectionModel, index: Int ->

            returnStatus = obj.key
            // Index 0 is "Returned". The other status is a rejected return, so the date becomes
            // the attempted return date.
            if (index == 0) {
                tvReturnDate.text = getString(R.string.return_date)
            } else {
                tvReturnDate.text = getString(R.string.attempted_return_date)
            }
            // Same single-selection pass as the other adapters: only the row whose title equals
            // the clicked one stays selected.
            for (i in 0 until disputeReturnStatusAdapter.getDisputeHeaderList().size) {
                (disputeReturnStatusAdapter.getDisputeHeaderList()[i] as DisputeSelectionModel).selected =
                    (disputeReturnStatusAdapter.getDisputeHeaderList()[i] as DisputeSelectionModel).title == obj.title
            }
            disputeReturnStatusAdapter.notifyDataSetChanged()
        }
        rvReturnStatus.adapter = disputeReturnStatusAdapter
    }

    /**
     * Uses its own copy of the return-status list but writes the same returnStatus and
     * tvReturnDate as the Not as described adapter. It sets no default, so it relies on the one
     * set in initReturnStatusAdapter.
     */
    private fun initPreviouslyCancelledReturnStatusAdapter() {
        disputeReturnStatusPreviouslyCancelledAdapter = DisputeSelectionAdapter(
            this, productReturnStatusList()
        ) { obj: DisputeSelectionModel, index: Int ->
            returnStatus = obj.key
            // Changes the tvReturnDate label even though that label sits in the Not as described
            // section.
            if (index == 0) {
                tvReturnDate.text = getString(R.string.return_date)
            } else {
                tvReturnDate.text = getString(R.string.attempted_return_date)
            }
            for (i in 0 until disputeReturnStatusPreviouslyCancelledAdapter.getDisputeHeaderList().size) {
                (disputeReturnStatusPreviouslyCancelledAdapter.getDisputeHeaderList()[i] as DisputeSelectionModel).selected =
                    (disputeReturnStatusPreviouslyCancelledAdapter.getDisputeHeaderList()[i] as DisputeSelectionModel).title == obj.title
            }
            disputeReturnStatusPreviouslyCancelledAdapter.notifyDataSetChanged()
        }
        rvPreviousCancelledReturnStatus.adapter = disputeReturnStatusPreviouslyCancelledAdapter
    }

    /**
     * Fills the evidence spinner for Duplicate Charge. The selection listener switches between the
     * file upload and the typed transaction ID.
     */
    private fun proofAdapter() {
        // Kept in a local variable so the listener can map a position back to its id.
        val transactionReasonModels = proofOfOriginal()
        val adapter = TransactionReasonAdapter(
            this, transactionReasonModels
        )
        // Layout for rows in the open dropdown. The closed spinner uses the adapter's own view.
        adapter.setDropDownViewResource(R.layout.spinner_item)
        // onNothingSelected leaves selectedEvidenceType and the views as they are.
        spinnerProofOfOriginal.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View,
                    position: Int,
                    id: Long
                ) {
                    // The positions follow proofOfOriginal: 0 is the placeholder, and 3 is
                    // issuing_transaction_id, which takes a typed ID instead of a file.
                    selectedEvidenceType = transactionReasonModels[position].id
                    // The placeholder hides only the upload card. The other views keep whatever
                    // visibility the previous selection gave them.
                    if (position == 0) {
                        cardUploadFileDuplicateCharge.visibility = View.GONE
                    } else if (position == 3) {
                        cardUploadFileDuplicateCharge.visibility = View.GONE
                        tvUploadFileDuplicateCharge.visibility = View.GONE
                        etTransactionId.visibility = View.VISIBLE
                        tvTransactionId.visibility = View.VISIBLE
                    } else {
                        tvTransactionId.visibility = View.GONE
                        etTransactionId.visibility = View.GONE
                        tvUploadFileDuplicateCharge.visibility = View.VISIBLE
                        cardUploadFileDuplicateCharge.visibility = View.VISIBLE
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        // Set after the listener, so the listener is in place when the spinner reports its first
        // selection.
        spinnerProofOfOriginal.adapter = adapter
    }

    /**
     * Reads disputeIssuingModel, so it must run only after a Save branch has assigned it.
     */
    private fun disputeUploadApi() {
        try {
            // Stays visible until one of the two callbacks dismisses it.
            progressDialog?.show()
            // Logs the endpoint and the whole model as JSON at error level on every upload.
            Log.e(
                "disputeIssuingModel",
                "path is " + ApiEndPoints.ISSUING_LOAD + " disputeIssuingModel " + Gson().toJson(
                    disputeIssuingModel
                )
            )
            // The model's fields are sent as multipart form parameters. The files below are added
            // as separate parts.
            val multiReq =
                AndroidNetworking.upload(ApiEndPoints.ISSUING_LOAD).addMultipartParameter(
                    disputeIssuingModel
                )
            // The two file checks are independent, so a request can carry zero, one or two file
            // parts.
            if (additionalFile != null) {
                // Comes from cardUploadFile and is sent whenever one was picked, whatever the
                // dispute type.
                multiReq.addMultipartFile("additional_documentation", additionalFile)
            }
            if (duplicateFile != null) {
                // The part name is the evidence type key, for example "cash_receipt". The keys in
                // proofOfOriginal therefore double as the field names for the upload.
                multiReq.addMultipartFile(selectedEvidenceType, duplicateFile)
            }
            // The response body is only logged. Any response that reaches onResponse counts as
            // success.
            multiReq.build().getAsJSONObject(object : JSONObjectRequestListener {
                override fun onResponse(response: JSONObject) {
                    try {
                        // Dismissed before the toast, so the dialog is gone before the screen
                        // finishes.
                        progressDialog?.dismiss()
                        Log.e("anErroranError", "response " + response)
                        ToastUtils.makeToast(
                            this@DisputeIssuing,
                            "Dispute created successfully"
                        )
                        // Flags the previous screen to reload when it resumes, so the new dispute
                        // shows up.
                        MyApp.getInstance().getMyPreferences().setRefreshOnResume(true)
                        // Closes the screen only on success. On error the user stays on the form
                        // with the entered values.
                        finish()
                    } catch (ex: JsonSyntaxException) {
                        ex.printStackTrace()
                    }
                }

                // Every failure path dismisses the dialog and shows a snackbar on
                // mainNestedScrollView.
                override fun onError(anError: ANError) {
                    try {
                        anError.printStackTrace()
                        Log.e("anErroranError", "anError " + anError.errorBody)
                        progressDialog?.dismiss()
                        // Only 400 responses are parsed as ApiError for their message. Any other
                        // failure shows a generic text. A parse failure is caught below.
                        if (anError.errorCode == 400) {
                            // A null result falls back to "Unknown Error" through the Elvis
                            // operator below.
                            val error: ApiError? = anError.getErrorAsObject(ApiError::class.java)
                            CommonFunctions.showSnackBar(
                                this@DisputeIssuing,
                                mainNestedScrollView,
                                error?.message ?: "Unknown Error"
                            )
                        } else {
                            CommonFunctions.showSnackBar(
                                this@DisputeIssuing, mainNestedScrollView,
                                "Unknown Error"
                            )
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
            })
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Results with any other request code pass through to the superclass only.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        try {
            // data is null when picking is cancelled, and then neither slot changes.
            if (requestCode == Constants.CODE_IMAGE_PICKER && data != null) {
                // The activated card tells which upload slot the picked file belongs to
                if (!cardUploadFileDuplicateCharge.isActivated) {
                    // toFile only accepts file-scheme URIs and throws IllegalArgumentException
                    // otherwise. The catch below absorbs that, leaving the previous file in place.
                    tvFileName.text = data.data?.toFile()?.name
                    // Converts the URI a second time instead of reusing the name lookup above.
                    // Both calls use the same data.data.
                    additionalFile = data.data?.toFile()
                } else {
                    // Fills the duplicate-charge slot. A new pick replaces any previous file in
                    // that slot.
                    tvUploadFileDuplicateCharge.text = data.data?.toFile()?.name
                    duplicateFile = data.data?.toFile()
                }
                // Logs the picked file name for either slot.
                Log.e("Fileselected", "jsjss " + data.data?.toFile()?.name)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * The order of this list fixes the indexes used by showHideViewAsPerSelection and by the
     * mainSelectedDisputeIndex == 3 check. The third argument is the key stored in
     * selectedDisputeType and compared in the Save handler. Only the first item is built with
     * true, and its key equals the default set in initViews.
     */
    private fun prepareDisputeInfoList(): ArrayList<DisputeSelectionModel> {
        // Each DisputeSelectionModel gets a title, a description, a key and an optional selected
        // flag.
        val disputeSelectionModels = ArrayList<DisputeSelectionModel>()
        disputeSelectionModels.add(
            DisputeSelectionModel(
                "Fraudulent",
                "Cardholder did not make this purchase. Please cancel and replace the card if you think it has been compromised.",
                getString(R.string.fraudulent),
                true
            )
        )
        // Position 1 shows constNotReceived when clicked.
        disputeSelectionModels.add(
            DisputeSelectionModel(
                "Not Received",
                "Goods were never received, were delivered to the wrong location, or a service was never rendered.",
                getString(R.string.not_received)
            )
        )
        // Position 2 shows constDuplicateCharge and hides the product picker.
        disputeSelectionModels.add(
            DisputeSelectionModel(
                "Duplicate Charge",
                "More than one charge was made for this purchase.",
                getString(R.string.duplicate)
            )
        )
        // Position 3 is the value mainSelectedDisputeIndex is compared with in the product-type
        // callback.
        disputeSelectionModels.add(
            DisputeSelectionModel(
                "Not as described",
                "The goods or services were not to the expected standard or were different than advertised.",
                getString(R.string.merchandise_not_as_described)
            )
        )
        // Position 4 shows constPreviousCancelled.
        disputeSelectionModels.add(
            DisputeSelectionModel(
                "Previously Cancelled",
                "The goods or services were appropriately cancelled, but charges remain.",
                getString(R.string.canceled)
            )
        )
        // Position 5 reaches the else case of showHideViewAsPerSelection and shows constOthers.
        disputeSelectionModels.add(
            DisputeSelectionModel(
                "Other",
                "The dispute is not captured by any of the other categories. Examples: merchandise received was counterfeit or the incorrect amount was charged",
                getString(R.string.other)
            )
        )
        // Lays out the sections for index 0 (Fraudulent) while the list is built. The adapter
        // calls showHideViewAsPerSelection only on a click, so the preselected item would
        // otherwise start with the wrong sections visible.
        showHideViewAsPerSelection(0)
        // A new list is built on each call. Only initDisputeAdapter calls this.
        return disputeSelectionModels
    }

    /**
     * Called once by each of the two return-status adapters, so each gets its own model objects
     * and its own highlight state.
     */
    private fun productReturnStatusList(): ArrayList<DisputeSelectionModel> {
        val disputeSelectionModels = ArrayList<DisputeSelectionModel>()
        // Its key equals the default that initReturnStatusAdapter stores in returnStatus.
        disputeSelectionModels.add(
            DisputeSelectionModel(
                "Returned",
                "The merchant received the return.",
                getString(R.string.successful),
                true
            )
        )
        // Its key is the one the Save handler compares with to choose the attempted-return-date
        // wording.
        disputeSelectionModels.add(
            DisputeSelectionModel(
                "Rejected",
                "The merchant acknowledged, but did not accept the return.",
                getString(R.string.merchant_rejected)
            )
        )
        return disputeSelectionModels
    }

    /**
     * Index 0 must stay Merchandise. initNotReceivedDisputeAdapter uses index 0 to choose the
     * return wording over the cancellation wording.
     */
    private fun productTypeList(): ArrayList<DisputeSelectionModel> {
        // Its selection is stored in selectedProductType.
        val disputeSelectionModels = ArrayList<DisputeSelectionModel>()
        disputeSelectionModels.add(
            DisputeSelectionModel(
                "Merchandise",
                "Anything that was delivered or shipped to yourself or the cardholder. For example: electronics, office supplies.",
                getString(R.string.merchandise),
                true
            )
        )
        // Every product key other than merchandise sends Not as described down the cancellation
        // path.
        disputeSelectionModels.add(
            DisputeSelectionModel(
                "Offline Services",
                "Labour and assistance provided on-location or remotely, digital products or events purchases. For example: flights, conferences, consulting fees, etc.",
                getString(R.string.service)
            )
        )
        return disputeSelectionModels
    }

    /**
     * Only the "no_policy" key turns into false when the Previously Cancelled model is built.
     */
    private fun policyComplianceList(): ArrayList<DisputeSelectionModel> {
        val disputeSelectionModels = ArrayList<DisputeSelectionModel>()
        // Preselected, and matches the default stored in initPolicyComplianceAdapter.
        disputeSelectionModels.add(
            DisputeSelectionModel(
                "Compliant to policy",
                "Cancellation complied with merchant's policy",
                "compliant_to_policy",
                true
            )
        )
        disputeSelectionModels.add(
            DisputeSelectionModel(
                "No Policy",
                "Merchant did not provide cancellation policy for purchase",
                "no_policy"
            )
        )
        return disputeSelectionModels
    }

    /**
     * Position 0 is the placeholder, and position 3 must stay issuing_transaction_id to match the
     * checks in proofAdapter. Each id is stored in selectedEvidenceType and used as the multipart
     * part name for the uploaded file.
     */
    private fun proofOfOriginal(): ArrayList<TransactionReasonModel> {
        // The first field of each TransactionReasonModel is the id that the listener reads. The
        // second is the text shown in the spinner.
        val transactionReasonModels =
            ArrayList<TransactionReasonModel>()
        // Shown first and selected at start. The Duplicate Charge check rejects it.
        transactionReasonModels.add(
            TransactionReasonModel(
                "",
                getString(R.string.select_evidence_type)
            )
        )
        // Positions 1, 2 and 4 require a picked file, which is uploaded under that position's id.
        transactionReasonModels.add(TransactionReasonModel("cash_receipt", "Cash receipt"))
        transactionReasonModels.add(TransactionReasonModel("check_image", "Check image"))
        transactionReasonModels.add(
            TransactionReasonModel(
                "issuing_transaction_id",
                "Issuing transaction ID"
            )
        )
        // Position 4 takes the else branch in proofAdapter, so it shows the file upload.
        transactionReasonModels.add(TransactionReasonModel("card_statement", "Card statement"))
        return transactionReasonModels
    }
}
