package jp.soltara.tixpluslib.ticket.vaccine

/** A row of the vaccine unlock list; its screen is not part of this tree (TIX-22: type only). */
class VaccineUnlockViewItem
