/*
 * Fragment whose view is just the fragment_gre layout, inflated without attaching it to the
 * container; it keeps no state.
 */
package com.valritor.gre.application;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class GREFragment extends Fragment {


    public GREFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_gre, container, false);
    }
}
