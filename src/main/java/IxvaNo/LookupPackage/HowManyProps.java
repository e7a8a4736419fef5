/*
 * Three-value enumeration (none = 0, some = 1, all = 2) whose constructor registers each instance
 * in a static table, so from_int maps a code back to the shared instance and rejects any code
 * outside 0 to 2 with BAD_PARAM.
 */
package IxvaNo.LookupPackage;

import org.omg.CORBA.BAD_PARAM;
import org.omg.CORBA.portable.IDLEntity;

/**
 * HowManyProps enumeration type.
 */
public class HowManyProps implements IDLEntity
{
  private int __value;
  private static int __size = 3;
  /**
   * Must stay declared above the constants, because static initializers run in textual order and
   * each constructor stores itself into this array.
   */
  private static HowManyProps[] __array = new HowManyProps[__size];
  
  public static final int _none = 0;
  public static final HowManyProps none = new HowManyProps(_none);
  public static final int _some = 1;
  public static final HowManyProps some = new HowManyProps(_some);
  public static final int _all = 2;
  public static final HowManyProps all = new HowManyProps(_all);
  
  public int value() {
    return __value;
  }
  
  public static HowManyProps from_int(int value) {
    if (value >= 0 && value < __size)
      return __array[value];
    else
      throw new BAD_PARAM();
  }
  
  protected HowManyProps(int value) {
    __value = value;
    __array[__value] = this;
  }
}
