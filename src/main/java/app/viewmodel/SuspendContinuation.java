package app.viewmodel;

import java.util.ArrayList;

import sc.c_2;

public final class SuspendContinuation extends c_2
{
    public int labelBits;
    public final CountDownPageSource owner;
    public ArrayList items;
    public Object result;
    public int loopIndex;
    public int lastIndex;

    public SuspendContinuation(CountDownPageSource supplier, c_2 completion)
    {
        super(completion);
        owner = supplier;
    }

    @Override
    public final Object invokeSuspend(Object p0)
    {
        result = p0;
        // Sets the top bit, which makes labelBits negative, before re-entering owner.load with this
        // same object.
        labelBits |= 0x80000000;
        return owner.load(null, this);
    }
}
