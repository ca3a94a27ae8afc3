/*
 * Maps the views of an inflated item_incoming_text_message tree into the fields of
 * ItemIncomingTextMessageBinding. The public constructor calls mapBindings, which walks the tree
 * and fills a 31-slot array using the id-to-slot table built in the static block. The private
 * constructor then casts each slot to its field type. The layout declares no variables and
 * observes no fields, so the rebind cycle only toggles mDirtyFlags: invalidateAll sets it and asks
 * for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still set.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public class ItemIncomingTextMessageBindingImpl extends ItemIncomingTextMessageBinding {

  /**
   * Null means the layout has no included layouts, so mapBindings has nothing extra to expand.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Each view id maps to one slot in the bindings array. Slot 0 is not listed because
    // mapBindings puts the root there, so the ids use slots 1 to 30.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ly_sender_avatar, 1);
    sViewsWithIds.put(R.id.iv_sender_avatar, 2);
    sViewsWithIds.put(R.id.tag, 3);
    sViewsWithIds.put(R.id.bubble_content, 4);
    sViewsWithIds.put(R.id.authour_name_layout, 5);
    sViewsWithIds.put(R.id.authour_rank, 6);
    sViewsWithIds.put(R.id.authour_country, 7);
    sViewsWithIds.put(R.id.authour_name, 8);
    sViewsWithIds.put(R.id.is_forwarded, 9);
    sViewsWithIds.put(R.id.replay_layout, 10);
    sViewsWithIds.put(R.id.iv_replay_authour_rank, 11);
    sViewsWithIds.put(R.id.iv_replay_authour_country, 12);
    sViewsWithIds.put(R.id.tv_replay_authour, 13);
    sViewsWithIds.put(R.id.tv_replay_message, 14);
    sViewsWithIds.put(R.id.replay_doc, 15);
    sViewsWithIds.put(R.id.replay_doc_name, 16);
    sViewsWithIds.put(R.id.replay_image, 17);
    sViewsWithIds.put(R.id.replay_playerView, 18);
    sViewsWithIds.put(R.id.replay_contact, 19);
    sViewsWithIds.put(R.id.view_profile, 20);
    sViewsWithIds.put(R.id.iv_avatar, 21);
    sViewsWithIds.put(R.id.replay_contact_name, 22);
    sViewsWithIds.put(R.id.layout_single_line, 23);
    sViewsWithIds.put(R.id.tv_deleted, 24);
    sViewsWithIds.put(R.id.messageText, 25);
    sViewsWithIds.put(R.id.messageTime, 26);
    sViewsWithIds.put(R.id.layout_multi_line, 27);
    sViewsWithIds.put(R.id.messageText2, 28);
    sViewsWithIds.put(R.id.messageTime2, 29);
    sViewsWithIds.put(R.id.imageOverlay, 30);
  }

  public ItemIncomingTextMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 31 = 30 mapped ids plus the root slot at index 0; the array has to be at least one larger
    // than the highest slot in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  private ItemIncomingTextMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 local fields means nothing is observed, which matches onFieldChange returning false.
    // Example: authourCountry has the id authour_country, which maps to 7 in the static block, so
    // it is read from bindings[7].
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[5]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
        , (android.view.View) bindings[30]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[27]
        , (com.google.android.flexbox.FlexboxLayout) bindings[23]
        , (com.github.florent37.shapeofview.shapes.CircleView) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (android.widget.LinearLayout) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (android.widget.LinearLayout) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (android.widget.LinearLayout) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (com.github.florent37.shapeofview.ShapeOfView) bindings[20]
        );
    // Clears the tag the root view carried, and setRootTag then stores this binding on the root.
    // Here the root is bubble, from bindings[0].
    this.bubble.setTag(null);
    setRootTag(root);
    // Field initializers run after super returns, so mDirtyFlags is already all ones here.
    // invalidateAll then replaces that with 0x1L and asks for a rebind.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the only flag this layout uses; any nonzero value counts as pending.
        mDirtyFlags = 0x1L;
    }
    // Schedules a binding pass that ends in executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings has run once.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables are declared, so any id is accepted, the value is dropped and true is returned
    // with no effect on the views.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so no field change ever triggers a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Only clears the flag. No view values are written here, so all content has to be set by
    // callers on the binding's fields.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
