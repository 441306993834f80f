package com.mirivo.androidude.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.mirivo.androidude.MainActivity;
import com.mirivo.androidude.R;

/**
 * The login screen: operator, password and till number, kept for the receipts of the sale page.
 * Login shows the pager on the sale page (2).
 */
public class UserLogin_Frg extends Fragment {

    private static int selectedOpId;
    private static String userPassword = "";
    private static int tillNumber;

    private FragmentLoginBindingFrg binder;

    /**
     * The operator's number, 1 to 30.
     */
    public static int getSelectedOpId() {
        return selectedOpId;
    }

    public static String getUserPassword() {
        return userPassword;
    }

    public static int getTillNumber() {
        return tillNumber;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binder = DataBindingUtil.inflate(inflater, R.layout.fragment_login, container, false);
        // The login screen hides the pages (also when the sale page's "exit" shows it again).
        getActivity().findViewById(R.id.pageSaleMode).setVisibility(View.GONE);
        binder.btnLogin.setOnClickListener(v -> login());
        return binder.getRoot();
    }

    private void login() {
        String till = binder.edTillNumber.getText().toString();
        if (till.isEmpty()) {
            MainActivity.sb(binder.getRoot(), R.string.msg_enter_till_number);
            return;
        }
        // The operators' list holds 1 to 30, so the operator is the position + 1.
        selectedOpId = binder.spOperator.getSelectedItemPosition() + 1;
        userPassword = binder.edPassword.getText().toString();
        tillNumber = Integer.parseInt(till);

        ViewPager pager = getActivity().findViewById(R.id.pageSaleMode);
        // Every page keeps its view, so a cashier or client set on the sale page outlives a swipe.
        pager.setOffscreenPageLimit(8);
        // A new adapter builds the pages' views again, so the sale page reads this login.
        pager.setAdapter(new MainActivity.Pages(getActivity().getSupportFragmentManager()));
        pager.setCurrentItem(2);
        pager.setVisibility(View.VISIBLE);
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }
}
