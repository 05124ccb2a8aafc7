/*
 * Records checked row positions as a list, in the order they were checked, with no duplicates.
 * Saving and restoring through a Bundle brings the checks back after the screen is recreated.
 */
package consumer.velrerex.com.consumer_app_android.savesearch.showsavesearch.adapter;

import android.os.Bundle;

import java.util.ArrayList;

/**
 * Any number of rows can be checked; the checked positions survive a configuration change
 * through the saved state.
 */
public class MultiChoiceMode implements ChoiceMode {

    private static final String STATE_CHECK_STATES = "checkStates";

    private ArrayList<Integer> checkStates = new ArrayList<>();

    @Override
    public boolean isChecked(int position) {
        // contains boxes the int and compares by value, scanning every checked position.
        return checkStates.contains(position);
    }

    @Override
    public void clearChecks() {
        checkStates.clear();
    }

    @Override
    public void setChecked(int position, boolean isChecked) {
        if (isChecked) {
            // Each position is kept at most once, so getCheckedCount counts rows, not calls.
            if (!checkStates.contains(position)) {
                checkStates.add(position);
            }
        } else {
            // Integer.valueOf selects remove(Object), which removes by value; remove(int) would
            // treat the position as an index, so with [5] unchecking 5 would throw instead of
            // emptying the list.
            checkStates.remove(Integer.valueOf(position));
        }
    }

    @Override
    public int getCheckedCount() {
        return checkStates.size();
    }

    @Override
    public ArrayList<Integer> getAllPositions() {
        // A copy, so callers can change the result without touching the checks.
        return new ArrayList<>(checkStates);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        ArrayList<Integer> saved = savedInstanceState.getIntegerArrayList(STATE_CHECK_STATES);
        // A bundle without the key leaves no rows checked.
        checkStates = saved == null ? new ArrayList<Integer>() : saved;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Positions are stored as indexes, so after recreation they match the same rows only if
        // the list still holds them in the same order.
        outState.putIntegerArrayList(STATE_CHECK_STATES, checkStates);
    }
}
