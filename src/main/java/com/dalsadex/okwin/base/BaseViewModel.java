package com.dalsadex.okwin.base;

import androidx.lifecycle.ViewModel;

/**
 * Holds the repository that the screen's calls go through. Each view model names its repository
 * in getRepository(), which runs once when the view model is made.
 */
public abstract class BaseViewModel<R extends BaseRepository> extends ViewModel {

    protected R mRepository;

    public BaseViewModel() {
        mRepository = getRepository();
    }

    protected abstract R getRepository();
}
