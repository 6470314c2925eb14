// Stand-in for the chat SDK's RongExtension: the input bar of the conversation screen (text box,
// "+" and send buttons) with the panel of plugins from the registered extension modules. A plugin
// starts an activity through startActivityForPluginResult and gets its answer back in
// onActivityResult.
package io.rong.imkit;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.model.Conversation;

public class RongExtension extends LinearLayout {

    private final EditText inputEditText;
    private final Button pluginToggle;
    private final Button sendButton;
    private final HorizontalScrollView pluginScroll;
    private final LinearLayout pluginPanel;
    private final List<IPluginModule> pluginModules = new ArrayList<>();
    private final SparseArray<IPluginModule> pendingResults = new SparseArray<>();
    private Fragment fragment;

    public RongExtension(Context context) {
        this(context, null);
    }

    /**
     * Unlike the chat SDK's input bar, which also offers voice and emoji input, this stub builds
     * only a text box, a "+" button that shows or hides the plugin row, and a send button.
     */
    public RongExtension(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);

        LinearLayout inputRow = new LinearLayout(context);
        inputRow.setOrientation(HORIZONTAL);
        inputRow.setGravity(Gravity.CENTER_VERTICAL);
        inputEditText = new EditText(context);
        inputRow.addView(inputEditText, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        pluginToggle = new Button(context);
        pluginToggle.setText("+");
        inputRow.addView(pluginToggle, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        sendButton = new Button(context);
        sendButton.setText("发送");
        inputRow.addView(sendButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(inputRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pluginScroll = new HorizontalScrollView(context);
        pluginPanel = new LinearLayout(context);
        pluginPanel.setOrientation(HORIZONTAL);
        pluginScroll.addView(pluginPanel);
        pluginScroll.setVisibility(GONE);
        addView(pluginScroll, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        pluginToggle.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (pluginScroll.getVisibility() == VISIBLE) {
                    collapseExtension();
                } else {
                    pluginScroll.setVisibility(VISIBLE);
                }
            }
        });
    }

    /** Binds the bar to its conversation screen and lists the plugins of the registered modules. */
    public void setFragment(Fragment fragment, Conversation.ConversationType conversationType) {
        this.fragment = fragment;
        pluginModules.clear();
        pluginPanel.removeAllViews();
        for (IExtensionModule module : RongExtensionManager.getInstance().getExtensionModules()) {
            List<IPluginModule> plugins = module.getPluginModules(conversationType);
            if (plugins != null) pluginModules.addAll(plugins);
        }
        for (final IPluginModule plugin : pluginModules) {
            TextView item = new TextView(getContext());
            item.setGravity(Gravity.CENTER);
            item.setText(plugin.obtainTitle(getContext()));
            Drawable icon = plugin.obtainDrawable(getContext());
            if (icon != null) item.setCompoundDrawablesWithIntrinsicBounds(null, icon, null, null);
            int pad = (int) (8 * getResources().getDisplayMetrics().density);
            item.setPadding(pad, pad, pad, pad);
            item.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    plugin.onClick(RongExtension.this.fragment, RongExtension.this);
                }
            });
            pluginPanel.addView(item);
        }
    }

    /** The plugins shown in the panel, in order. */
    public List<IPluginModule> getPluginModules() {
        return new ArrayList<>(pluginModules);
    }

    public EditText getInputEditText() {
        return inputEditText;
    }

    public Button getSendButton() {
        return sendButton;
    }

    /** Starts intent from the conversation screen; its answer goes to plugin.onActivityResult. */
    public void startActivityForPluginResult(Intent intent, int requestCode, IPluginModule plugin) {
        pendingResults.put(requestCode, plugin);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Hands an activity answer to the plugin that asked for it; false if none did. */
    public boolean onActivityPluginResult(int requestCode, int resultCode, Intent data) {
        IPluginModule plugin = pendingResults.get(requestCode);
        if (plugin == null) return false;
        pendingResults.remove(requestCode);
        plugin.onActivityResult(requestCode, resultCode, data);
        return true;
    }

    /** Closes the plugin panel and the keyboard. */
    public void collapseExtension() {
        pluginScroll.setVisibility(GONE);
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) imm.hideSoftInputFromWindow(inputEditText.getWindowToken(), 0);
    }
}
