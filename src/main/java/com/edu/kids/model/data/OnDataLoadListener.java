/*
 * Generic callback that reports either a loaded result of type T or a failure message.
 */
package com.edu.kids.model.data;

public interface OnDataLoadListener<T> {
    void onSuccess(T data);
    void onFailed(String message);
}
