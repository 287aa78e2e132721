/*
 * Lets the merchant choose a default printer from the names the app supplies, preselecting any
 * saved one, then saves the choice and restarts at SplashActivity in a fresh task. A name that
 * contains "ip printer", ignoring case, first opens an IP entry dialog, and the printer is saved
 * only if that dialog returns data. The done button stays disabled until a printer is preselected
 * or tapped.
 */
package com.alrovik.partner1.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.activities.SplashActivity;
import com.alrovik.partner1.adapters.MerchantPrinterAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.common.Validators;
import com.alrovik.partner1.databinding.FragmentMerchantPrintersBinding;
import com.alrovik.partner1.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Locale;

public class MerchantPrintersFragment extends BaseFragment {
    private FragmentMerchantPrintersBinding printersBinding;
    /**
     * Printer names from myApp.getPrinters(), appended in initViews and shown by the adapter.
     */
    private final ArrayList<String> merchantPrinters = new ArrayList<>();
    private MerchantPrinterAdapter printersAdapter;
    /**
     * The name that done saves; it stays null until it is preselected from preferences or tapped.
     */
    private String selectedPrinter;


    public static MerchantPrintersFragment getInstance() {
        return new MerchantPrintersFragment();
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        printersBinding = FragmentMerchantPrintersBinding.inflate(inflater, container, false);
        return printersBinding.getRoot();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        try {
            merchantPrinters.addAll(myApp.getPrinters());
            if (myApp.getMyPreferences().getDefaultPrinter() != null) {
                selectedPrinter = myApp.getMyPreferences().getDefaultPrinter();
            }
            // Only String items are accepted; a tap records the name and enables done without
            // saving it.
            printersAdapter = new MerchantPrinterAdapter(merchantPrinters, (position, item) -> {
                if (item instanceof String) {
                    printersBinding.btnDone.setEnabled(true);
                    selectedPrinter = (String) item;
                }
            });
            printersBinding.rvRestaurants.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            printersBinding.rvRestaurants.setAdapter(printersAdapter);
            // The adapter gets the saved selection even when it is null, then redraws so the saved
            // printer appears selected.
            printersAdapter.selectedMerchantPrinter = selectedPrinter;
            printersAdapter.notifyDataSetChanged();
            if (!Validators.isNullOrEmpty(selectedPrinter)) {
                printersBinding.btnDone.setEnabled(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            printersBinding.btnDone.setOnClickListener(view1 -> {
                if (selectedPrinter == null) {
                    ToastUtils.makeToast(getActivity(), "Please select printer first");
                } else {
                    // Locale.ROOT keeps the lowercase match independent of the device language;
                    // for example, "Network IP Printer" matches and opens the dialog.
                    if (selectedPrinter.toLowerCase(Locale.ROOT).contains("ip printer")) {
                        EnterIPDialogFragment dialogFragment = EnterIPDialogFragment.getInstance();
                        dialogFragment.show(getChildFragmentManager(), "enter_ip");
                        dialogFragment.setDialogDismissListener(data -> {
                            // Null data means no address was given, so nothing is saved and the
                            // merchant stays on this screen to try again.
                            if (data == null) {
                                ToastUtils.makeToast(getActivity(), "Please enter IP address of your IP printer");
                            } else {
                                myApp.getMyPreferences().saveDefaultPrinter(selectedPrinter);
                                // These flags clear the existing task, so SplashActivity starts
                                // fresh and this screen cannot be returned to with back.
                                startActivity(new Intent(getActivity(), SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                            }
                        });
                    } else {
                        myApp.getMyPreferences().saveDefaultPrinter(selectedPrinter);
                        startActivity(new Intent(getActivity(), SplashActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The adapter and the RecyclerView's reference to it are released before the binding is
        // dropped.
        printersAdapter = null;
        printersBinding.rvRestaurants.setAdapter(null);
        printersBinding = null;
    }
}
