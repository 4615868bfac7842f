package com.aldenor.dromedessaveurs.fragments.resultlist;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.aldenor.dromedessaveurs.Adapters.FastScrollRecyclerView;
import com.aldenor.dromedessaveurs.R;

/**
 * Base of the result lists: inflates layoutToInflate, which holds a FastScrollRecyclerView with
 * the id recycler_view, and keeps the context for the subclasses.
 */
public class BaseFragment extends Fragment {

    protected Context context;
    protected int layoutToInflate = R.layout.fragment_result_list;
    protected FastScrollRecyclerView mRecyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(layoutToInflate, container, false);
        context = getContext();
        mRecyclerView = (FastScrollRecyclerView) view.findViewById(R.id.recycler_view);
        return view;
    }
}
