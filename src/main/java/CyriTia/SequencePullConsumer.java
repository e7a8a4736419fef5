package CyriTia;

/**
 * Sequence variant of a PullConsumer.
 */
public interface SequencePullConsumer extends org.omg.CORBA.portable.IDLEntity,
              SequencePullConsumerOperations, 
              NotifyPublish
{
    // inherits
}
