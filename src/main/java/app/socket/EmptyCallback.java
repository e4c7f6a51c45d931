package app.socket;

public final class EmptyCallback implements l3.a_2.a_3 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public final void call(Object[] data) {
        q3.k_2 socket = DialogUtils.socket;
    }
}
