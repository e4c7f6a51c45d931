package app.model;

/** One boot-value slot of the NMBV reply (data = [[slot]]): the same object as a mode's PlayerLevelInfo. */
public class BootValue extends PlayerLevelInfo {
}
