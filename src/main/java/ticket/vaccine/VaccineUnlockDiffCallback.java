/*
 * Tells DiffUtil how to compare VaccineUnlockViewItem entries; the identity and content checks use
 * the same null-safe equality.
 */
package ticket.vaccine;

import androidx.recyclerview.widget.DiffUtil;

import jp.soltara.tixpluslib.ticket.vaccine.VaccineUnlockViewItem;

import kotlin.jvm.internal.Intrinsics;

public final class VaccineUnlockDiffCallback extends DiffUtil.ItemCallback<VaccineUnlockViewItem> {

	public static final VaccineUnlockDiffCallback INSTANCE = new VaccineUnlockDiffCallback();

	@Override
	public boolean areItemsTheSame(VaccineUnlockViewItem oldItem, VaccineUnlockViewItem newItem) {
		// Because both checks are identical, an item counts as the same only when it is fully
		// equal, so edited items show up as a removal plus an insertion.
		return Intrinsics.areEqual(oldItem, newItem);
	}

	@Override
	public boolean areContentsTheSame(VaccineUnlockViewItem oldItem, VaccineUnlockViewItem newItem) {
		return Intrinsics.areEqual(oldItem, newItem);
	}
}
