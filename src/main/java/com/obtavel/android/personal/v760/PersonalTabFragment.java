/*
 * Fragment that inflates an article list layout and hands its list view, together with the tab
 * title, to an ArticleListViewModel that is bound as the layout's view model. A new model is built
 * on each onCreateView and destroyed in onDestroyView, so the model lives only as long as the
 * fragment's view. Each resume marks the current model active.
 */
package com.obtavel.android.personal.v760;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.obtavel.android.databinding.FragmentPersonalArticleBinding;
import com.obtavel.android.personal.v760.articles.ArticleListViewModel;

public class PersonalTabFragment extends Fragment {
    public static final int TYPE_ARTICLE = 3;
    public static final int TYPE_VIDEO = 4;

    private ArticleListViewModel presenter;

    private String title;

    private int position;

    /**
     * Used when the system recreates the fragment; title then stays null because it is not stored
     * in the arguments.
     */
    public PersonalTabFragment(){

    }
    @SuppressLint("ValidFragment")
    public PersonalTabFragment(String title){
        this.title = title;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentPersonalArticleBinding personalListFragmentBinding = FragmentPersonalArticleBinding.inflateView(inflater);
        // The model receives the list view and the title, which may be null; see the no-argument
        // constructor.
        presenter = new ArticleListViewModel(personalListFragmentBinding.newsList, title);
        personalListFragmentBinding.setViewModel(presenter);
        personalListFragmentBinding.executePendingBindings();
        return personalListFragmentBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if(presenter != null){
            // Runs on each view teardown, so a fragment kept in a pager destroys and rebuilds its
            // model with every view cycle.
            presenter.destroy();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if(presenter != null){
            presenter.markActive();
        }
    }
}
