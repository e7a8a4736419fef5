/*
 * Defines exactly three shared FollowOption objects numbered 0 to 2, and from_int maps each number
 * back to its object.
 */
package IxvaNo;

/* ***************************************************************
   FollowOption
*************************************************************** */

public class FollowOption
    implements org.omg.CORBA.portable.IDLEntity
{
    private int __value;
    private static int __size = 3;
    /**
     * This field must be declared before the constants below, because their constructors store
     * into this array while the class initializes.
     */
    private static FollowOption[] __array = new FollowOption [__size];

    public static final int _local_only = 0;
    public static final FollowOption local_only = new FollowOption(_local_only);
    public static final int _if_no_local = 1;
    public static final FollowOption if_no_local = new FollowOption(_if_no_local);
    public static final int _always = 2;
    public static final FollowOption always = new FollowOption(_always);

    public int
    value()
        { return __value; }

    public static FollowOption
    from_int(int value)
    {
        // Only 0 to 2 pass this check. For example, 1 returns if_no_local, while 3 or -1 throws
        // BAD_PARAM.
        if (value >= 0 && value < __size)
            return __array[value];
        else
            throw new org.omg.CORBA.BAD_PARAM();
    }

    protected
    FollowOption(int value)
    {
        __value = value;
        // A value outside 0 to 2 throws ArrayIndexOutOfBoundsException here. A repeated value
        // overwrites the earlier entry, and from_int then returns the newer object.
        __array[__value] = this;
    }
} // FollowOption
