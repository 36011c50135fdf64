package repository

/**
 * Data source of the IPO centre; the centre's view model holds one but asks it for nothing.
 */
class IPOCenterRepository
