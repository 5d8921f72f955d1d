/*
 * Shows a page with a fixed layout and no logic of its own: onCreateView inflates the layout
 * without attaching it to the container, binds it with ButterKnife, keeps the Unbinder and returns
 * the view. MinerFragment creates it through newInstance as one of its pager pages.
 */
package com.velrodor.sportpie.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.velrodor.sportpie.R;

public class BloodFragment extends Fragment {
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_blood, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    static Fragment newInstance() {
        return new BloodFragment();
    }
}
