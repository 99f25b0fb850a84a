package com.tornevik.ui;

/**
 * Marks a screen of the application: an activity or a fragment that shows content to the user.
 */
public interface IScreen {
}
