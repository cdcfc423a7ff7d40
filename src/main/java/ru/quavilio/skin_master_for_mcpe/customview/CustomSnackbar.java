/*
 * Inflates a message-and-action layout into this RelativeLayout and keeps both text views.
 * setOnClickListener passes taps on the action text only to the given ActionListener.
 */
package ru.quavilio.skin_master_for_mcpe.customview;

import listeners.ActionClickListener;
import listeners.ActionListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import ru.quavilio.skin_master_for_mcpe.R;

public class CustomSnackbar extends RelativeLayout {
  
  public static final int DEFAULT_POSITION = 0;
  
  public final TextView messageView;
  public final TextView actionView;

  public CustomSnackbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Passing this as the root attaches the inflated views directly, so the findViewById calls
    // below can reach them.
    View.inflate(context, 2131492914, this);
    messageView = (TextView) findViewById(R.id.message_view);
    actionView = (TextView) findViewById(R.id.action_view);
  }
  
  public void setOnClickListener(ActionListener listener) {
    actionView.setOnClickListener(new ActionClickListener(listener, 0));
  }
}
