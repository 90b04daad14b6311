package com.brarefen.common.base;

/**
 * Presenter type that the screens name; they keep their logic in view models, so it has none.
 */
public class BasePresenter {
}
