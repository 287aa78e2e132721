/*
 * Shows a fixed list of three menu sections. On a tap it replaces the content of nav_host_fragment
 * with the matching screen and adds the change to the back stack, so Back returns to this list.
 * The item text is both the label and the key: each tap is matched against it ignoring case, and
 * an item that matches no branch does nothing.
 */
package com.alrovik.partner1.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alrovik.partner1.R;
import com.alrovik.partner1.adapters.MenuListAdapter;
import com.alrovik.partner1.base.BaseFragment;
import com.alrovik.partner1.databinding.FragmentMenuBinding;

import java.util.ArrayList;

public class MenuFragment extends BaseFragment {
    private FragmentMenuBinding menuBinding;
    public static MenuFragment getInstance() {
        return new MenuFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        menuBinding = FragmentMenuBinding.inflate(inflater, container, false);
        return menuBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    protected void manageIntents() {
        super.manageIntents();
    }

    @Override
    protected void initViews(View view) {
        super.initViews(view);
        // These labels must match the names compared in the tap handler below, ignoring case.
        // Renaming one without the other leaves that item with no action.
        ArrayList<String> menus = new ArrayList<String>();
        menus.add("Category");
        menus.add("Product");
        menus.add("Add ons");
        MenuListAdapter menuListAdapter = new MenuListAdapter(menus, (position, item) -> {
            String menuName = (String) item;
            if (menuName.equalsIgnoreCase("category")) {
                // Every branch uses the back-stack name "let_go_back" and its own tag, so the
                // fragment being shown can be found by tag.
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.nav_host_fragment, MenuCategoriesFragment.getInstance("Category"), "menu_categories");
                transaction.addToBackStack("let_go_back");
                transaction.commit();
            } else if (menuName.equalsIgnoreCase("product")) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.nav_host_fragment, MenuProductsFragment.getInstance("Product"), "menu_product");
                transaction.addToBackStack("let_go_back");
                transaction.commit();
            } else if (menuName.equalsIgnoreCase("add ons")) {
                FragmentTransaction transaction = getFragmentManager().beginTransaction();
                transaction.replace(R.id.nav_host_fragment, MenuAddonFragment.getInstance("Add ons"), "menu_addons");
                transaction.addToBackStack("let_go_back");
                transaction.commit();
            }

        });
        menuBinding.rvMenus.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        menuBinding.rvMenus.setNestedScrollingEnabled(false);
        menuBinding.rvMenus.setAdapter(menuListAdapter);
        menuListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaching the adapter before dropping the binding lets the RecyclerView release it along
        // with the destroyed view.
        menuBinding.rvMenus.setAdapter(null);
        menuBinding = null;
    }


}
