// Stands in for androidx.fragment.app.BackStackRecord: a committed transaction, kept on the back stack so a pop can undo it.
package androidx.fragment.app;

import java.util.ArrayList;

public class BackStackRecord extends FragmentTransaction implements FragmentManager.BackStackEntry {
    final FragmentManager manager;

    public BackStackRecord(FragmentManager manager) {
        this.manager = manager;
    }

    @Override
    public String getName() {
        return name;
    }

    /** Queues the transaction on the main looper; returns its back-stack index, or -1 when it is not added to it. */
    @Override
    public int commit() {
        // A second commit queues the transaction again and saved state is not checked here; the
        // library throws IllegalStateException in both cases.
        manager.enqueue(() -> manager.execute(this));
        return addToBackStack ? manager.nextIndex++ : -1;
    }

    void executeOps() {
        for (Op op : ops) {
            switch (op.cmd) {
                case OP_REPLACE:
                    for (Fragment old : new ArrayList<>(manager.added)) {
                        if (old != op.fragment && old.mFragmentId == op.fragment.mFragmentId) {
                            op.removed.add(old);
                            manager.removeFragment(old);
                        }
                    }
                    // fall through: then add it
                case OP_ADD:
                    manager.addFragment(op.fragment);
                    break;
                case OP_REMOVE:
                    manager.removeFragment(op.fragment);
                    break;
                default:
                    op.fragment.setHidden(op.cmd == OP_HIDE);
            }
        }
    }

    /** Undoes the ops in reverse order. */
    void executePopOps() {
        for (int i = ops.size() - 1; i >= 0; i--) {
            Op op = ops.get(i);
            switch (op.cmd) {
                case OP_ADD:
                case OP_REPLACE:
                    manager.removeFragment(op.fragment);
                    for (Fragment old : op.removed) {
                        manager.addFragment(old);
                    }
                    break;
                case OP_REMOVE:
                    manager.addFragment(op.fragment);
                    break;
                default:
                    op.fragment.setHidden(op.cmd == OP_SHOW);
            }
        }
    }
}
