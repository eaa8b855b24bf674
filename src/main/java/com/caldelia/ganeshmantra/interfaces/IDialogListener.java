/*
 * Button callbacks for a dialog, each receiving that dialog's params key.
 */
package com.caldelia.ganeshmantra.interfaces;

public interface IDialogListener {

	void onCancelPress(String params);

	void onYesPress(String param, String value);
}
