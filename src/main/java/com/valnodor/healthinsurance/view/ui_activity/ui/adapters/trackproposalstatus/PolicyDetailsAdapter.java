/*
 * Declares an empty class with no fields, methods or base type beyond Object.
 */
package com.valnodor.healthinsurance.view.ui_activity.ui.adapters.trackproposalstatus;

public class PolicyDetailsAdapter   {
}
