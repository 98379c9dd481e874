package app.ui.list.item;

import java.io.Serializable;

/** An item of a list; Serializable so that it travels as an Intent extra. */
public abstract class BaseItem implements Serializable {
}
