/*
 * Shows a dialog listing card readers and reports the chosen one through a DialogDismissListener.
 * Readers come from one of two sources: a Reader list passed to getInstance as JSON in the
 * arguments, or, when the stripe flag is off, the merchant business's stored card_readers,
 * filtered by the device's tap-to-pay registration. onViewCreated restores the arguments,
 * initViews builds the list and adapter, and setListeners wires Confirm and Cancel. The adapter's
 * click callback fills selectedCardReader or stripeReader, and Confirm hands that value back.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.stripe.stripeterminal.external.models.Reader;
import com.alrovik.partner1.MyApp;
import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.CardReaderAdapter;
import com.alrovik.partner1.databinding.DialogSelectCardreaderBinding;
import com.alrovik.partner1.interfaces.DialogDismissListener;
import com.alrovik.partner1.models.MerchantBusinesses;
import com.alrovik.partner1.models.MerchantCardReader;
import com.alrovik.partner1.utils.Constants;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class SelectCardReaderDialogFragment extends DialogFragment {
  private DialogSelectCardreaderBinding dialogSelectCardreaderBinding;
  private DialogDismissListener dialogDismissListener;
  protected MerchantBusinesses merchantBusiness;
  /**
   * Holds both MerchantCardReader and Reader entries, hence the Object type; the adapter callback
   * tells them apart with instanceof.
   */
  private final ArrayList<Object> cardReaders = new ArrayList<>();
  private MerchantCardReader selectedCardReader;
  private Reader stripeReader;
  private boolean stripe = false;

  /**
   * The merchant business is read at construction, so initViews lists the stored readers as they
   * were at that moment.
   */
  public SelectCardReaderDialogFragment() {
    merchantBusiness = MyApp.getInstance().getMyPreferences().getMerchantBusinesses();
  }

  @Override
  public int getTheme() {
    return R.style.MyDialog;
  }

  @Override
  public void onStart() {
    super.onStart();
    getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  /**
   * The arguments are empty, so no Reader list is restored, stripe stays false, and only the
   * merchant's stored readers are listed.
   */
  public static SelectCardReaderDialogFragment getInstance() {
    SelectCardReaderDialogFragment selectCardReaderDialogFragment = new SelectCardReaderDialogFragment();
    Bundle bundle = new Bundle();
    selectCardReaderDialogFragment.setArguments(bundle);
    return selectCardReaderDialogFragment;
  }

  public static SelectCardReaderDialogFragment getInstance(ArrayList<Reader> readers, boolean stripe) {
    SelectCardReaderDialogFragment selectCardReaderDialogFragment = new SelectCardReaderDialogFragment();
    Bundle bundle = new Bundle();
    bundle.putString("readers", new Gson().toJson(readers));
    bundle.putBoolean("stripe", stripe);
    selectCardReaderDialogFragment.setArguments(bundle);
    return selectCardReaderDialogFragment;
  }

  public void setDialogDismissListener(DialogDismissListener dialogDismissListener) {
    this.dialogDismissListener = dialogDismissListener;
  }


  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    dialogSelectCardreaderBinding = DialogSelectCardreaderBinding.inflate(inflater, container, false);
    return dialogSelectCardreaderBinding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    try {
      if (getArguments() != null) {
        // With the no-argument getInstance the string is absent, Gson returns null, and nothing is
        // added here.
        ArrayList<Reader> readers = new Gson().fromJson(getArguments().getString("readers"), new TypeToken<List<Reader>>() {
        }.getType());
        if (readers != null && !readers.isEmpty()) {
          cardReaders.addAll(readers);
        }
        stripe = getArguments().getBoolean("stripe");
      }
      // The saved default is loaded in both modes but only preselects a row when stripe is false.
      selectedCardReader = MyApp.getInstance().getMyPreferences().getDefaultCardReader();
      initViews();
      setListeners();
    } catch (JsonSyntaxException e) {
      e.printStackTrace();
    }
  }

  private void initViews() {
    try {
      if (!stripe) {
        ArrayList<MerchantCardReader> spares = merchantBusiness.card_readers;
        // Without tap-to-pay on this device, readers whose connectivity equals Constants.TAPTOPAY
        // (ignoring case) are dropped, and so are readers with null connectivity. For example,
        // readers with connectivity bluetooth, TAPTOPAY and null yield only the first. With
        // tap-to-pay, every stored reader is shown.
        if (!MyApp.getInstance().getMyPreferences().getDeviceRegistration().is_tap_to_pay) {
          for (int i = 0; i < spares.size(); i++) {
            if (spares.get(i).connectivity != null) {
              if (!spares.get(i).connectivity.equalsIgnoreCase(Constants.TAPTOPAY)) {
                cardReaders.add(spares.get(i));
              }
            }
          }
        } else {
          cardReaders.addAll(merchantBusiness.card_readers);
        }
      }

      // Tapping a row of either kind enables Confirm.
      CardReaderAdapter cardReaderAdapter = new CardReaderAdapter(cardReaders, (position, object) -> {
        if (object instanceof MerchantCardReader) {
          selectedCardReader = (MerchantCardReader) object;
          dialogSelectCardreaderBinding.btnConfirm.setEnabled(true);
        } else if (object instanceof Reader) {
          stripeReader = (Reader) object;
          dialogSelectCardreaderBinding.btnConfirm.setEnabled(true);
        }
      });
      dialogSelectCardreaderBinding.rvCardReaders.setAdapter(cardReaderAdapter);
      dialogSelectCardreaderBinding.rvCardReaders.setLayoutManager(
          new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));

      if (!stripe) {
        if (selectedCardReader != null) {
          // Highlights the saved default by id and enables Confirm at once, so Confirm without any
          // tap returns that default.
          cardReaderAdapter.selectedId = selectedCardReader.id;
          cardReaderAdapter.notifyDataSetChanged();
          dialogSelectCardreaderBinding.btnConfirm.setEnabled(true);
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void setListeners() {
    try {
      dialogSelectCardreaderBinding.btnConfirm.setOnClickListener(v -> {
        // Each mode checks only its own selection field; a reader of the other type never
        // satisfies it.
        if (stripe && stripeReader == null) {
          ToastUtils.makeSnackToast(getActivity(), "Please select card reader");
        } else if (!stripe && selectedCardReader == null) {
          ToastUtils.makeSnackToast(getActivity(), "Please select card reader");
        } else {
          // The dialog dismisses even when no listener is set; the listener gets a Reader in
          // stripe mode and a MerchantCardReader otherwise.
          if (dialogDismissListener != null) {
            if (stripe) {
              dialogDismissListener.onDialogDismiss(stripeReader);
            } else {
              dialogDismissListener.onDialogDismiss(selectedCardReader);
            }
          }
          dismiss();
        }
      });

      dialogSelectCardreaderBinding.btnCancel.setOnClickListener(v -> {
        if (dialogDismissListener != null) {
          // Cancel reports null, which is how the listener tells a cancel from a selection.
          dialogDismissListener.onDialogDismiss(null);
        }
        dismiss();
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Detaches the adapter before the binding is released; nothing may touch the binding after
    // this.
    dialogSelectCardreaderBinding.rvCardReaders.setAdapter(null);
    dialogSelectCardreaderBinding = null;
  }
}
