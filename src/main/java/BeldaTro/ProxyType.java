/*
 * Represents eight proxy kinds as singleton objects, each pairing an int code with one shared
 * instance, and from_int finds an instance by its code. Static fields initialize top to bottom, so
 * __size and __array exist before any constant below runs its constructor and stores itself in the
 * array.
 */
package BeldaTro;

/**
* BeldaTro/ProxyType.java .
*/
public class ProxyType implements org.omg.CORBA.portable.IDLEntity
{
        private        int __value;
        private static int __size = 8;
        /**
         * Indexed by code and filled only by the constructor, one slot per constant created below.
         */
        private static ProxyType[] __array = new ProxyType [__size];

        public static final int _PUSH_ANY = 0;
        public static final ProxyType PUSH_ANY = new ProxyType(_PUSH_ANY);
        public static final int _PULL_ANY = 1;
        public static final ProxyType PULL_ANY = new ProxyType(_PULL_ANY);
        public static final int _PUSH_STRUCTURED = 2;
        public static final ProxyType PUSH_STRUCTURED = new ProxyType(_PUSH_STRUCTURED);
        public static final int _PULL_STRUCTURED = 3;
        public static final ProxyType PULL_STRUCTURED = new ProxyType(_PULL_STRUCTURED);
        public static final int _PUSH_SEQUENCE = 4;
        public static final ProxyType PUSH_SEQUENCE = new ProxyType(_PUSH_SEQUENCE);
        public static final int _PULL_SEQUENCE = 5;
        public static final ProxyType PULL_SEQUENCE = new ProxyType(_PULL_SEQUENCE);
        public static final int _PUSH_TYPED = 6;
        public static final ProxyType PUSH_TYPED = new ProxyType(_PUSH_TYPED);
        public static final int _PULL_TYPED = 7;
        public static final ProxyType PULL_TYPED = new ProxyType(_PULL_TYPED);


        public int value ()
        {
                return __value;
        }

        public static ProxyType from_int (int value)
        {
                // Codes 0 to 7 map to their instance, so from_int(3) returns PULL_STRUCTURED,
                // while a negative code or 8 and above raises BAD_PARAM instead of indexing the
                // array.
                if (value >= 0 && value < __size) {
                        return __array[value];
                } else {
                        throw new org.omg.CORBA.BAD_PARAM ();
                }
        }

        protected ProxyType (int value)
        {
                // The value must lie in 0 to 7 because it indexes __array; a later instance with
                // the same code replaces the stored entry.
                __value = value;
                __array[__value] = this;
        }
} // class ProxyType
