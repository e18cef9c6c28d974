package com.obtenex.suspension_trainer.utils;

/**
 * Where a DetailsAdapter shows its rows: the workout preview (locked for non-subscribers) or the
 * exercise screen.
 */
public enum DetailsContext {
    WORKOUT,
    EXERCISE
}
