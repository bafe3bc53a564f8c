package com.lanvovo.dashi.answer.fortunetelling;

import androidx.lifecycle.ViewModel;

/**
 * State of the fast-test flow shared by the fragments of one activity (the ask-teacher tab keeps
 * it scoped to its activity).
 */
public class FastTestViewModel extends ViewModel {
}
