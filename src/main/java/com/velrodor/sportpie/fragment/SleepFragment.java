/*
 * Fragment for the sleep screen. onCreateView inflates R.layout.fragment_sleep, binds this
 * fragment's ButterKnife fields to the new view and keeps the returned Unbinder. newInstance is
 * the package-private factory.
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

public class SleepFragment extends Fragment {
    /**
     * Result of ButterKnife.bind in onCreateView; null until the view has been created.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching the view to the fragment manager; container only supplies
        // layout parameters.
        View contentView = inflater.inflate(R.layout.fragment_sleep, container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    static Fragment newInstance() {
        return new SleepFragment();
    }
}
