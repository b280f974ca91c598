/*
 * The dialog's view wires two taps: the cover image closes it, and the title text sends both
 * fields' current text to create. create runs createAlbum, from the service ApiClient builds, on
 * an io thread and handles the answer on the main thread. It keeps the subscription in request so
 * that a new tap or the end of the view can cancel it.
 */
package com.obtavel.android.checkprice.ui.detail.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.obtavel.android.MAppliction;
import com.obtavel.android.checkprice.ui.detail.list.model.AlbumModel;
import com.obtavel.android.databinding.ActivityCreateListLayoutBinding;
import com.obtavel.android.favorites.CreateAlbumResult;
import com.obtavel.android.favorites.MyFavoriteRequest;
import com.obtavel.android.mvvm.core.BaseResult;
import com.obtavel.android.util.net.ApiClient;
import com.obtavel.android.util.ToastUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * Creates a list (album) from a name and a description, through the favorites' createAlbum
 * request. The new list goes to the OnConfirmActionListener and the dialog closes; a failure
 * shows a toast and keeps the form.
 */
public class CreateListFragment extends DialogFragment {

    public interface OnConfirmActionListener {
        void onConfirmAction(@NonNull AlbumModel model);
    }

    /**
     * Held only in memory, so a dialog rebuilt by the system has no listener until it is set
     * again; the success path therefore checks for null.
     */
    private OnConfirmActionListener listener;
    /**
     * Holds the one request in flight; it is replaced on each tap and disposed in onDestroyView.
     */
    private Disposable request;

    public void setOnConfirmActionListener(OnConfirmActionListener listener) {
        this.listener = listener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        final ActivityCreateListLayoutBinding binding = ActivityCreateListLayoutBinding.inflate(inflater);
        binding.coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is sent as it is, with no trimming or empty check, so an empty name
                // still reaches the server.
                create(binding.nameEdit.getText().toString(), binding.descriptionEdit.getText().toString());
            }
        });
        return binding.getRoot();
    }

    private void create(String title, String desc) {
        // Disposing the earlier subscription means that when the user taps again before an answer
        // arrives, only the latest request's answer is handled.
        if (request != null) {
            request.dispose();
        }
        request = ApiClient.getInstance().create(MyFavoriteRequest.class).createAlbum(title, desc)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseResult<CreateAlbumResult>>() {
                    @Override
                    public void accept(BaseResult<CreateAlbumResult> result) {
                        CreateAlbumResult data = result.getData();
                        // A call that completes still fails when errcode is not "0" or data is
                        // missing; the form stays open so the user can try again.
                        if (!"0".equals(result.getErrcode()) || data == null) {
                            ToastUtils.showShortToastText(MAppliction.getInstance(), "创建清单失败");
                            return;
                        }
                        AlbumModel model = new AlbumModel();
                        model.albumId = data.getAlbumId();
                        model.albumTitle = data.getAlbumTitle();
                        if (listener != null) {
                            listener.onConfirmAction(model);
                        }
                        // The answer may arrive after the host has saved its state, when a plain
                        // dismiss would throw.
                        dismissAllowingStateLoss();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // An error ends this subscription; a later tap starts a new one.
                        ToastUtils.showShortToastText(MAppliction.getInstance(), "创建清单失败");
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops a late answer from calling the listener or dismissing after the
        // view is gone.
        if (request != null) {
            request.dispose();
        }
        super.onDestroyView();
    }
}
