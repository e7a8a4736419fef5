package IxvaNo;

/**
 * IxvaNo::Lookup ::>
 * main trading interface
 */
public interface Lookup extends LookupOperations, TraderComponents, SupportAttributes, ImportAttributes
{
}
