/*
 * Callback pair that dialogs call when their confirm or cancel choice is tapped.
 */
package com.fenlelix.chat.Utils

public interface AlertListener {
  fun onOkClicked()

  fun onCancelClicked();
}
