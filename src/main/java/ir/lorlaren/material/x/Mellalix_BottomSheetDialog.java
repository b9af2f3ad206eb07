/*
 * Builds a Material BottomSheetDialog whose content is a single B4A panel inside a RelativeLayout,
 * and raises dismiss and cancel events for it. Initialize creates the dialog, initializes the
 * panel, installs the layout as content and registers both listeners. Callers then add their views
 * to getPanel() and call Show. SetUpListener repeats that setup only while the panel is still
 * uninitialized, as for a wrapper made from an existing dialog.
 */
package ir.lorlaren.material.x;

import android.content.DialogInterface;
import android.os.Build;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.PanelWrapper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

@BA.ShortName("Mellalix_BottomSheetDialog")
public class Mellalix_BottomSheetDialog extends  AbsObjectWrapper<BottomSheetDialog>{

    /**
     * Created along with the wrapper but left uninitialized until Initialize or SetUpListener
     * runs; SetUpListener tests its state.
     */
    private PanelWrapper Panel= new PanelWrapper();
    public Mellalix_BottomSheetDialog() {
    }

    public Mellalix_BottomSheetDialog(BottomSheetDialog dialog) {
        setObject(dialog);
    }
    public void Initialize(final BA ba,final  String EventName) {
        setObject(new BottomSheetDialog(ba.context));
        Panel.Initialize(ba,"");
        RelativeLayout re=new RelativeLayout(ba.context);
        re.addView(Panel.getObject());
        getObject().setContentView(re);
        // Dialog.cancel() runs the cancel listener and then dismisses, so a cancel raises the
        // lowercased name plus _cancel, followed by the _dismiss event. A plain Dismiss raises
        // only _dismiss.
        getObject().setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                ba.raiseEventFromDifferentThread(getObject(), null,0, EventName.toLowerCase(BA.cul) + "_dismiss",false,null);
            }
        });
        getObject().setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                ba.raiseEventFromDifferentThread(getObject(), null,0, EventName.toLowerCase(BA.cul) + "_cancel",false,null);
            }
        });
    }
    public void AddTranslucentFlag() {
        // FLAG_TRANSLUCENT_STATUS is applied only from API 21 on; on older devices the call does
        // nothing.
        if (Build.VERSION.SDK_INT >= 21) {
            getObject().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }
    public void setCancelable(boolean mBool) {
        getObject().setCancelable(mBool);
    }
    public void setCanceledOnTouchOutside(boolean mBool) {
        getObject().setCanceledOnTouchOutside(mBool);
    }
    public void SetUpListener(final BA ba,final  String EventName) {
        // After Initialize the panel is already initialized, so this branch is skipped and the
        // listeners from Initialize stay in place.
        if (!Panel.IsInitialized()) {
            Panel.Initialize(ba,"");
            RelativeLayout re=new RelativeLayout(ba.context);
            re.addView(Panel.getObject());
            getObject().setContentView(re);
            getObject().setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    ba.raiseEventFromDifferentThread(getObject(), null,0, EventName.toLowerCase(BA.cul) + "_dismiss",false,null);
                }
            });
            getObject().setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    ba.raiseEventFromDifferentThread(getObject(), null,0, EventName.toLowerCase(BA.cul) + "_cancel",false,null);
                }
            });
        }
    }
    public PanelWrapper getPanel() {return Panel;}
    public void Cancel() {
        getObject().cancel();
    }
    public void Create() {
        getObject().create();
    }
    public void Show() {
        getObject().show();
    }
    public boolean getIsShowing() {
        return getObject().isShowing();
    }
    public  void Dismiss() {getObject().dismiss();}
    public void Hide() {
        getObject().hide();
    }
}
