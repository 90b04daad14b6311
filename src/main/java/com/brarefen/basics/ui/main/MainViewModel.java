package com.brarefen.basics.ui.main;

import androidx.lifecycle.ViewModel;

/**
 * State shared by the main screen and its tabs; the tabs keep none of it yet.
 */
public class MainViewModel extends ViewModel {
}
