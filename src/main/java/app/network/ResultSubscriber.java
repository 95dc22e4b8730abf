package app.network;

import androidx.annotation.NonNull;

import com.dorlalio.group.bean.DorlaLioResult;

import app.base.ui.MvpView;
import app.error.DismissLoadingTask;
import app.error.HttpErrorConsumer;
import app.mvp.BaseView;
import app.ui.ext.UiExtKt;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Observer of a shop API result: a status of 0 goes to {@link #onSuccess}, any other status and any
 * error to {@link #onFail}. It shows the loading dialog while the request runs when asked to, and
 * toasts failures when asked to. Written in Java so that subclasses may take the data and the
 * message as nullable or not.
 */
public class ResultSubscriber<T> implements Observer<DorlaLioResult<T>> {
    private final boolean showToast;
    private final boolean showLoading;
    private final BaseView baseView;

    /**
     * No view: failures are toasted, no loading dialog, and errors are only toasted with the
     * exception's message.
     */
    public ResultSubscriber() {
        this(true, false, null);
    }

    public ResultSubscriber(BaseView view) {
        this(true, false, view);
    }

    public ResultSubscriber(boolean showToast, boolean showLoading, BaseView view) {
        this.showToast = showToast;
        this.showLoading = showLoading;
        this.baseView = view;
    }

    @Override
    public void onSubscribe(@NonNull Disposable d) {
        // Only an MvpView can show the dialog. Dismissing it disposes the request, so no later
        // callback runs.
        if (showLoading && baseView instanceof MvpView) {
            ((MvpView<?, ?>) baseView).showLoading(dialog -> d.dispose());
        }
    }

    @Override
    public void onNext(@NonNull DorlaLioResult<T> result) {
        if (result.isSuccess()) {
            onSuccess(result.getData());
        } else {
            onFail(result.getStatus(), result.getMsg());
        }
    }

    @Override
    public void onError(@NonNull Throwable e) {
        // With a view, HttpErrorConsumer reports the error. Without one, only the exception's
        // message is toasted, when asked to.
        if (baseView != null) {
            new HttpErrorConsumer(baseView, showToast).accept(e);
        } else if (showToast) {
            UiExtKt.showToastText(this, e.getMessage());
        }
        // -1 marks an error, so onFail does not toast it a second time. A server status of -1 is
        // likewise not toasted.
        onFail(-1, e.getMessage());
    }

    @Override
    public void onComplete() {
        // Not called after onError, by the Observer contract. A failure while dismissing the
        // dialog is swallowed.
        if (baseView != null) {
            try {
                new DismissLoadingTask(baseView, showLoading).run();
            } catch (Throwable ignored) {
            }
        }
    }

    public void onSuccess(T data) {
    }

    /** Shows the message of a failed status; errors were already shown by the error consumer. */
    public void onFail(int code, String msg) {
        if (showToast && code != -1) {
            UiExtKt.showToastText(this, msg);
        }
    }
}
