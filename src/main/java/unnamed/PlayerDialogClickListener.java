/*
 * Handles player-control clicks for a StreamControlsSetup, whose getView() supplies the PlayerView
 * that every mode works on. Modes 0 and 1 pause playback and then open the subtitle or speed
 * dialog. Mode 2 pauses and builds a MaximumDialog listing the current product's other parts. Mode
 * 3 calls showSkipButton(false) and does not pause. Mode 2 wires its dialog in a fixed order:
 * first it inflates and stores the binding, then attaches the close and paging listeners and
 * builds the ZendarenController builder, then sets the title and both callbacks, and only then
 * calls show().
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.player.binding2.ProgressListBinding;
import app.player.controls.BuildProductConfiguration;
import app.player.controls.RefreshPlayerView;
import app.player.controls.StreamControlsSetup;
import app.player.api.PlayerApi;
import rendatia.CloseClickListener;
import rendatia.MaximumDialog;
import rendatia.PagingScrollListener;
import rendatia.ProductSelectHandler;
import rendatia.SerialLoadHandler;
import app.zendaren.controller.ZendarenController;
import co.selmeno.filmgardi.R;
import co.selmeno.player.PlayerView;
import co.selmeno.player.dialog.model.RendaTiaData;
import co.selmeno.player.model.product.Product;
import co.selmeno.player.model.product.SerialData;

import androidx.viewbinding.ViewBinding;

import com.bumptech.glide.RequestManager;

/**
 * Player control clicks on the StreamControlsSetup view. Modes 0 to 2 pause playback before
 * opening their dialog. Mode 3 only opens the next-episode prompt and leaves playback running.
 */
public final class PlayerDialogClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                ((StreamControlsSetup) this.target).getView().pausePlayback();
                ((StreamControlsSetup) this.target).getView().showSubtitleDialog();
                return;
            case 1:
                ((StreamControlsSetup) this.target).getView().pausePlayback();
                ((StreamControlsSetup) this.target).getView().showSpeedDialog();
                return;
            case 2:
                ((StreamControlsSetup) this.target).getView().pausePlayback();
                PlayerView view2 = ((StreamControlsSetup) this.target).getView();
                Context context = view2.getContext();
                RequestManager requestManager = view2.requestManager;
                PlayerApi playerApi = view2.playerService;
                MaximumDialog dialog = new MaximumDialog<>(context, requestManager, playerApi);
                ViewBinding binding = dialog.inflateLayout();
                // The binding is stored on the dialog first because later steps read it back from
                // dialog.binding, as the title update does. It is cast to ProgressListBinding, so
                // inflateLayout must produce that type.
                dialog.binding = binding;
                ProgressListBinding progressListBinding = (ProgressListBinding) binding;
                progressListBinding.contentLayout.setOnClickListener(new CloseClickListener(dialog));
                RecyclerView recyclerView = progressListBinding.episodesList;
                // The paging listener gets both the episodes list and the dialog, so scrolling
                // that list reports to this same dialog instance.
                recyclerView.addOnScrollListener(new PagingScrollListener(recyclerView, dialog));
                // getAlias and getSerialData are called directly on view2.product, so a null
                // product throws before the dialog is shown.
                Product product = view2.product;
                String alias = product.getAlias();
                Product product2 = view2.product;
                // season stays null when the product has no serial data or no season string.
                // Otherwise the string is parsed as an int: "2" gives season 2, while a
                // non-numeric value such as "S2" throws NumberFormatException and the dialog is
                // never shown.
                Integer season = null;
                SerialData productSerialData = product2.getSerialData();
                if (productSerialData != null) {
                    String serialSeason = productSerialData.getSerialSeason();
                    if (serialSeason != null) {
                        season = Integer.valueOf(Integer.parseInt(serialSeason));
                    }
                }
                RendaTiaData serialData = new RendaTiaData(alias, season);
                // The builder from getScrollListener gets the dialog's player service, the alias,
                // a ProductSelectHandler and, on its controller, a SerialLoadHandler, all built
                // from the same RendaTiaData. Only then does build(true) run.
                ZendarenController.Builder controller = dialog.getScrollListener();
                controller.setPlayerService(dialog.getPlayerService());
                controller.setAlias(serialData.getAlias());
                controller.setRelatedNotify(new ProductSelectHandler(serialData, dialog));
                SerialLoadHandler handler = new SerialLoadHandler(serialData, dialog);
                controller.getController().setRelatedNotifySerial(handler);
                controller.build(true);
                // The dialog keeps the same RendaTiaData that the two handlers were given.
                dialog.rendaTiaData = serialData;
                String title2 = view2.getContext().getString(R.string.otherPart);
                ViewBinding binding2 = dialog.binding;
                TextView dialogMaxTitle = ((ProgressListBinding) binding2).dialogMaxTitle;
                dialogMaxTitle.setText(title2);
                // Both callbacks wrap this PlayerView: callBack gets a BuildProductConfiguration
                // and callBackDismiss gets a RefreshPlayerView. Both are set before show() is
                // called.
                BuildProductConfiguration callBack = new BuildProductConfiguration(view2);
                dialog.callBack = callBack;
                RefreshPlayerView callBack2 = new RefreshPlayerView(view2);
                dialog.callBackDismiss = callBack2;
                dialog.show();
                return;
            case 3:
                PlayerView view3 = ((StreamControlsSetup) this.target).getView();
                view3.showSkipButton(false);
                return;
            default:
                // A mode above 3 throws a NullPointerException.
                throw null;
        }
    }

    public PlayerDialogClickListener(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }
}
