/*
 * An empty context type that every mutable UI state holds as uiContext.
 */
package com.fendetor.appyx.interactions.core.ui.context

class UiContext
