package app.socket;

public final class NoopCallback implements l3.a_2.a_3 {

    public final int mode;

    @Override
    public final void call(Object[] data) {
        switch (mode) {
            case 0:
                {
                    q3.k_2 socket = DialogUtils.socket;
                    break;
                }
            default:
                {
                    q3.k_2 socket = DialogUtils.socket;
                    break;
                }
        }
    }

    public NoopCallback(int mode) {
        this.mode = mode;
    }

    public static final NoopCallback FIRST_ACTION = new NoopCallback(0);
    public static final NoopCallback SECOND_ACTION = new NoopCallback(1);
}
