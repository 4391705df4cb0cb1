/*
 * Picks whether UiCalculations scales by screen height or width.
 */
package com.mirabex.tunekast3.utils.calculations;

/**
 * The screen axis that a size is scaled along.
 */
public enum CalculationTypes {
    Height,
    Width
}
