package com.aldenor.dromedessaveurs.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.aldenor.dromedessaveurs.DromeDesSaveurs;
import com.aldenor.dromedessaveurs.R;

import java.util.Arrays;

/**
 * Settings screen: a single choice list of the languages; a tap keeps the chosen one in the
 * application. The host must implement OnFragmentInteractionListener, or onAttach throws.
 */
public class LanguageManager extends Fragment {

    private static final String[] LANGUAGE_NAMES = {"Français", "English", "Nederlands"};
    private static final String[] LANGUAGE_CODES = {"fr", "en", "nl"};

    private OnFragmentInteractionListener mListener;

    public LanguageManager() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_language_manager, container, false);

        ListView languageList = (ListView) rootView.findViewById(R.id.language_list);
        languageList.setAdapter(new ArrayAdapter<String>(inflater.getContext(),
                android.R.layout.simple_list_item_single_choice, LANGUAGE_NAMES));
        languageList.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

        String current = ((DromeDesSaveurs) getActivity().getApplication()).getCurrentLocale().toString();
        int checked = Arrays.asList(LANGUAGE_CODES).indexOf(current);
        if (checked != -1) {
            languageList.setItemChecked(checked, true);
        }

        languageList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((DromeDesSaveurs) getActivity().getApplication()).setLanguage(LANGUAGE_CODES[position]);
            }
        });

        return rootView;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        public void transactionToFragmentClass(Class fragmentClass);
    }
}
