/*
 * Server-side skeleton for Common_I. _invoke looks the requested operation name up in a static
 * table and, based on the number it finds, unmarshals the arguments from the request stream. It
 * then calls the matching abstract operation, which a subclass such as Common_I_Tie supplies, and
 * builds a normal reply or, on ProcessingFailureException, an exception reply.
 */
package common;

/**
 * Describes the Common_I interface 接口  
 */
public abstract class _Common_IImplBase extends org.omg.CORBA.portable.ObjectImpl implements Common_I, org.omg.CORBA.portable.InvokeHandler {

    // Type strings for this class and its superclasses 字符串和超类在这个类  
    private static String[] ids = { "IDL:mtnm.tmforum.org/common/Common_I:1.0" };

    /**
     * Returns a copy of the repository ID array, so callers cannot change the shared static one.
     */
    public String[] _ids() {
        return (String[]) ids.clone();
    }

    /**
     * Maps each operation name to the case number used in _invoke; names and numbers must stay in
     * step with the switch.
     */
    private static java.util.Hashtable methods = new java.util.Hashtable();

    static {
        methods.put("setNativeEMSName", new java.lang.Integer(0));
        methods.put("setUserLabel", new java.lang.Integer(1));
        methods.put("setOwner", new java.lang.Integer(2));
        methods.put("getCapabilities", new java.lang.Integer(3));
    }

    public org.omg.CORBA.portable.OutputStream _invoke(String method, org.omg.CORBA.portable.InputStream in,
            org.omg.CORBA.portable.ResponseHandler rh) {
        org.omg.CORBA.portable.OutputStream out = null;
        java.lang.Integer __method = (java.lang.Integer) methods.get(method);
        // An operation name that is not in the table is answered with BAD_OPERATION instead of a
        // reply.
        if (__method == null)
            throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);

        switch (__method.intValue()) {

        // 设置对象的原始名
            case 0: {
                try {
                    // Arguments are read in the order the client wrote them: name attributes
                    // first, then the new value.
                    globaldefs.NameAndStringValue_T objectName[] = globaldefs.NamingAttributes_THelper.read(in);
                    String newNativeEMSName = in.read_string();
                    this.setNativeEMSName(objectName, newNativeEMSName);

                    out = rh.createReply();
                } catch (globaldefs.ProcessingFailureException ex) {
                    out = rh.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(out, ex);
                }

                break;
            }

            // 设置用户标签
            case 1: {
                try {
                    globaldefs.NameAndStringValue_T objectName[] = globaldefs.NamingAttributes_THelper.read(in);
                    String newUserLabel = in.read_string();
                    // The boolean is read last, after the label, matching its position in the
                    // operation's parameter list.
                    boolean allowDuplicateUserLabels = in.read_boolean();
                    this.setUserLabel(objectName, newUserLabel, allowDuplicateUserLabels);

                    out = rh.createReply();
                } catch (globaldefs.ProcessingFailureException ex) {
                    out = rh.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(out, ex);
                }

                break;
            }

            // 设置所有者
            case 2: {
                try {
                    globaldefs.NameAndStringValue_T objectName[] = globaldefs.NamingAttributes_THelper.read(in);
                    String newOwner = in.read_string();
                    this.setOwner(objectName, newOwner);

                    out = rh.createReply();
                } catch (globaldefs.ProcessingFailureException ex) {
                    out = rh.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(out, ex);
                }

                break;
            }

            // 得到能力列表
            case 3: {
                try {
                    // The out parameter starts empty in a fresh holder; the implementation fills
                    // holder.value.
                    common.CapabilityList_THolder capabilities = new common.CapabilityList_THolder();
                    this.getCapabilities(capabilities);

                    out = rh.createReply();
                    // The result is written only after createReply, so it goes into the normal
                    // reply body.
                    common.CapabilityList_THelper.write(out, capabilities.value);
                } catch (globaldefs.ProcessingFailureException ex) {
                    out = rh.createExceptionReply();
                    globaldefs.ProcessingFailureExceptionHelper.write(out, ex);
                }

                break;
            }
            default:
                // Reached only if the table gains a number with no matching case.
                throw new org.omg.CORBA.BAD_OPERATION(0, org.omg.CORBA.CompletionStatus.COMPLETED_MAYBE);
        }

        return out;
    } // _invoke

}
