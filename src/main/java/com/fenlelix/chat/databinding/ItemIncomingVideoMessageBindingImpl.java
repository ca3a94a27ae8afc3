/*
 * Maps the views of an inflated item_incoming_video_message tree into the fields of
 * ItemIncomingVideoMessageBinding. The public constructor calls mapBindings, which fills a 29-slot
 * array by way of the id table in the static block. The private constructor casts each slot to its
 * field type and keeps the root separately in mboundView0. The layout has no variables or observed
 * fields, so binding work is limited to setting mDirtyFlags in invalidateAll, clearing it in
 * executeBindings and reporting it in hasPendingBindings.
 */
package com.fenlelix.chat.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenlelix.chat.R;

public class ItemIncomingVideoMessageBindingImpl extends ItemIncomingVideoMessageBinding {

  /**
   * Null means no included layouts are expanded while mapping.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 0 is left for the root, so bubble, a child view here, starts the table at 1; the ids
    // use slots 1 to 28.
    sViewsWithIds.put(R.id.bubble, 1);
    sViewsWithIds.put(R.id.ly_sender_avatar, 2);
    sViewsWithIds.put(R.id.iv_sender_avatar, 3);
    sViewsWithIds.put(R.id.tag, 4);
    sViewsWithIds.put(R.id.bubble_content, 5);
    sViewsWithIds.put(R.id.authour_name_layout, 6);
    sViewsWithIds.put(R.id.authour_rank, 7);
    sViewsWithIds.put(R.id.authour_country, 8);
    sViewsWithIds.put(R.id.authour_name, 9);
    sViewsWithIds.put(R.id.is_forwarded, 10);
    sViewsWithIds.put(R.id.replay_layout, 11);
    sViewsWithIds.put(R.id.iv_replay_authour_rank, 12);
    sViewsWithIds.put(R.id.iv_replay_authour_country, 13);
    sViewsWithIds.put(R.id.tv_replay_authour, 14);
    sViewsWithIds.put(R.id.tv_replay_message, 15);
    sViewsWithIds.put(R.id.replay_doc, 16);
    sViewsWithIds.put(R.id.replay_image, 17);
    sViewsWithIds.put(R.id.replay_playerView, 18);
    sViewsWithIds.put(R.id.replay_contact, 19);
    sViewsWithIds.put(R.id.view_profile, 20);
    sViewsWithIds.put(R.id.iv_avatar, 21);
    sViewsWithIds.put(R.id.tv_name, 22);
    sViewsWithIds.put(R.id.tv_deleted, 23);
    sViewsWithIds.put(R.id.content, 24);
    sViewsWithIds.put(R.id.image, 25);
    sViewsWithIds.put(R.id.tv_captcha, 26);
    sViewsWithIds.put(R.id.messageTime, 27);
    sViewsWithIds.put(R.id.imageOverlay, 28);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * 29 = 28 mapped ids plus the root slot at index 0.
   */
  public ItemIncomingVideoMessageBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds));
  }
  private ItemIncomingVideoMessageBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // No observed fields, so 0 is passed. Example: tvName has the id tv_name, which maps to 22, so
    // it is read from bindings[22].
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.RelativeLayout) bindings[24]
        , (com.fenlelix.chat.chatkit.utils.RoundedImageView) bindings[25]
        , (android.view.View) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , (com.github.florent37.shapeofview.shapes.CircleView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
        , (android.widget.LinearLayout) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (android.widget.LinearLayout) bindings[11]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (com.github.florent37.shapeofview.ShapeOfView) bindings[20]
        );
    // The root is not in sViewsWithIds and has no field in the base class, so it is held here; it
    // is the same view that getRoot() returns.
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's tag, and setRootTag then stores this binding on the root.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // mDirtyFlags is already all ones from its initializer at this point, because initializers run
    // after super returns; invalidateAll replaces that with 0x1L.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1L is the single flag this layout uses; any nonzero value counts as pending.
        mDirtyFlags = 0x1L;
    }
    // Schedules a binding pass that ends in executeBindings.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True until the first executeBindings clears the flag.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // No variables exist, so any id returns true and the value is discarded.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Nothing is observed, so field changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    // Writes no view values. It only clears the flag, so callers must fill every view field
    // themselves.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
