/*
 * Stand-in for the app's chat server: groups, the member list and suspensions.
 *
 * Socket events (after login on the socket); a group is named by roomHash, a user by countryid/phoneno:
 *   group_create        groupname, participants [{countryid, phoneno}], image {key, type} (an upload's key)
 *                       -> data (the group); every other member gets group_create_4u with data
 *   getRoomInfo         roomHash -> data (the group as the asking user sees it)
 *   group_add_users     roomHash, users [{countryid, phoneno}] -> roomHash, users (those added); an added
 *                       user gets group_add_user_u (data), the others group_add_user_4u (targetPhone, changeBy);
 *                       a user that is not there gets group_add_user (134, callback = the number)
 *   group_remove_user, group_add_admin, group_remove_admin, group_mute_member, group_unmute_member
 *                       roomHash, countryid, phoneno -> roomHash, targetPhone, created; the target gets the
 *                       event's _u frame (changeBy), the other members its _4u frame (targetPhone, changeBy)
 *   group_left          roomHash -> roomHash, created; the others get group_left_4u (targetPhone)
 *   group_update_info   roomHash, type ("name" or "about"), value; the others get group_update_info_4u
 *   upload_confirm      case "groupProfile" (name = the uploaded key, roomHash): the group's picture; every
 *                       member gets group_image_change (image, changeBy); other cases go to profile.js
 *   mute_notify         muteNotify "on"/"off" for a group (roomHash) or a private room (targetcountryid,
 *                       targetphoneno) -> data {roomHash or targetPhoneNo, mute}
 *   suspend, unsuspend  targetcountryid, targetphoneno (a host only); the target gets suspend_u, the members
 *                       of the target's groups suspend_4u / unsuspend_4u (phoneno); every signed-in user gets
 *                       suspended_list_updated (lastUpdate: when the suspended list changed, home.js serves it)
 *   get_member_list     -> data (the address of the member file), lastUpdate (when the list last changed);
 *                       GET /files/member_list.json is the file: url, dataHost, dataT2, dataT3, dataMember
 *                       (each member with its ranking, package, package_list and, holding a wallet account,
 *                       its btd_username)
 *   member_list_updated is sent (lastUpdate) to every signed-in user when the list changes; each member's
 *                       entry keeps the lastUpdate of its own last change (membersChangedSince).
 *   login               signin.js's login; after a successful one, the socket that signed in gets
 *                       member_list_updated with the list's current lastUpdate (the app syncs when its copy is older)
 *   The *_ack frames the app sends back for these pushes are taken without an answer.
 * Who may do what follows the app's group screens: tier 1 (members of level 1-3) add users, make and
 * unmake tier-2 hosts ("admins") and act on anyone but tier 1; tier 2 acts on the plain members of its
 * own country (mute, remove); both rename the group and change its picture.
 *
 * store.groups (roomHash -> group) is what chat.js delivers group messages by. Kept in memory.
 */
'use strict';

const crypto = require('crypto');
const store = require('./store');
const profile = require('./profile');
const signin = require('./signin');
const { CODES, ok, fail, missing, missingReply } = require('./protocol');

const ROOM_NOT_FOUND = '145';
const NOT_ALLOWED = '403';
const NOT_IN_GROUP = '404';
const ALREADY_SUSPENDED = '164';
const NOT_SUSPENDED = '111';
const GROUP_USER_LIMIT_REACHED = '180';
/** Members a group may hold. */
const GROUP_USER_LIMIT = 256;
const MEMBER_LIST_CHECK_MS = 1000;

/**
 * Groups by roomHash: { roomHash, name, description, image, creator, created, members, tier2, muted
 * (keys, in order), former (keys that were members), notifyMuted (members who muted its notifications) }.
 */
const groups = new Map();
store.groups = groups;

const now = () => Date.now();
const userOf = (key) => store.users.get(key);
const isHost = (key) => { const u = userOf(key); return !!u && u.userLvl >= 1 && u.userLvl <= 3; };
const tier1 = (g) => g.members.filter(isHost);
const country = (key) => key.split('-')[0];
const without = (list, key) => list.filter((k) => k !== key);
const baseOf = (session) => `http://${session.socket.handshake.headers.host || '127.0.0.1'}`;

/** The group as the app's GroupData reads it, for the user with forKey. */
function groupData(g, forKey, extra) {
  return Object.assign({
    roomHash: g.roomHash,
    groupname: g.name,
    description: g.description,
    image: g.image,
    creator: g.creator,
    created: new Date(g.created).toISOString(),
    participants: g.members.slice(),
    tier1: tier1(g),
    tier2: g.tier2.slice(),
    admins: g.tier2.slice(),
    isMuted: g.muted.slice(),
    muteNotify: g.notifyMuted.has(forKey) ? 1 : 0,
  }, extra);
}

/** Sends frame(key) to every member but those in except. */
function tellMembers(g, except, frame) {
  for (const key of g.members) if (!except.includes(key)) store.sendTo(key, frame(key));
}

/** The group a request names, with the caller a member: { g, me } or { error }. */
function memberOf(ev, req, session) {
  if (missing(req, 'roomHash')) return { error: missingReply(ev, 'roomHash') };
  const g = groups.get(req.roomHash);
  const me = store.userKey(session.user);
  if (!g) return { error: fail(ev, ROOM_NOT_FOUND, 'Group room not found', { roomHash: req.roomHash }) };
  if (!g.members.includes(me)) return { error: fail(ev, ROOM_NOT_FOUND, 'You are not in this group', { roomHash: g.roomHash }) };
  return { g, me };
}

/** The users named by [{countryid, phoneno}]: { keys, unknown (their numbers) }. */
function usersOf(list) {
  const keys = [];
  const unknown = [];
  for (const p of Array.isArray(list) ? list : []) {
    const user = p && store.findUser(p.countryid || '', p.phoneno || '');
    if (user) {
      if (!keys.includes(store.userKey(user))) keys.push(store.userKey(user));
    } else if (p) {
      unknown.push(`${p.countryid || ''}${p.phoneno || ''}`);
    }
  }
  return { keys, unknown };
}

// -- create, info ---------------------------------------------------------------------------------

function createGroup(req, session) {
  const ev = 'group_create';
  if (missing(req, 'groupname')) return missingReply(ev, 'groupname');
  const me = store.userKey(session.user);
  const { keys, unknown } = usersOf(req.participants);
  if (unknown.length) return fail(ev, CODES.USER_NOT_FOUND, `User not found: ${unknown.join(', ')}`);
  const members = [me, ...without(keys, me)];
  if (members.length < 2) return missingReply(ev, 'participants');
  if (members.length > GROUP_USER_LIMIT) return fail(ev, GROUP_USER_LIMIT_REACHED, 'The group has reached its user limit');
  const image = req.image && req.image.key ? profile.uploadAddress(baseOf(session), req.image.key) : '';
  const g = {
    roomHash: crypto.randomBytes(32).toString('hex'),
    name: String(req.groupname).trim(),
    description: '',
    image,
    creator: me,
    created: now(),
    members,
    tier2: [],
    muted: [],
    former: new Set(),
    notifyMuted: new Set(),
  };
  groups.set(g.roomHash, g);
  tellMembers(g, [me], (key) => ok('group_create_4u', 'You were added to a group', { data: groupData(g, key) }));
  return ok(ev, 'Group created', { data: groupData(g, me) });
}

function roomInfo(req, session) {
  const ev = 'getRoomInfo';
  if (missing(req, 'roomHash')) return missingReply(ev, 'roomHash');
  const g = groups.get(req.roomHash);
  const me = store.userKey(session.user);
  if (!g || (!g.members.includes(me) && !g.former.has(me))) {
    return fail(ev, ROOM_NOT_FOUND, 'Group room not found', { roomHash: req.roomHash });
  }
  return ok(ev, 'OK', { data: groupData(g, me) });
}

// -- members and roles ----------------------------------------------------------------------------

function addUsers(req, session) {
  const ev = 'group_add_users';
  const { g, me, error } = memberOf(ev, req, session);
  if (error) return error;
  if (!tier1(g).includes(me)) return fail(ev, NOT_ALLOWED, 'Only a tier 1 host may add users', { roomHash: g.roomHash });
  const { keys, unknown } = usersOf(req.users);
  const added = keys.filter((k) => !g.members.includes(k));
  if (g.members.length + added.length > GROUP_USER_LIMIT) {
    return fail(ev, GROUP_USER_LIMIT_REACHED, 'The group has reached its user limit', { roomHash: g.roomHash });
  }
  for (const phone of unknown) {
    session.socket.emit('message', fail('group_add_user', CODES.USER_NOT_FOUND, 'User not found',
      { roomHash: g.roomHash, callback: phone }));
  }
  const created = String(now());
  for (const key of added) {
    tellMembers(g, [me], () => ok('group_add_user_4u', 'A user was added',
      { roomHash: g.roomHash, targetPhone: key, changeBy: me, created }));
    g.members.push(key);
    g.former.delete(key);
    store.sendTo(key, ok('group_add_user_u', 'You were added to a group', { data: groupData(g, key, { changeBy: me }) }));
  }
  return ok(ev, 'Users added', { roomHash: g.roomHash, users: added });
}

/** Who may act on target: tier 1 on anyone outside tier 1 (remove: anyone), tier 2 on plain members of its country. */
function mayActOn(g, me, target, anyTier1) {
  if (tier1(g).includes(me)) return anyTier1 || !tier1(g).includes(target);
  return g.tier2.includes(me) && !tier1(g).includes(target) && !g.tier2.includes(target)
    && country(me) === country(target);
}

/**
 * A change to one member (the frames are named ev, ev_u for the target, ev_4u for the others):
 * rule(g, me, target) says whether the caller may, apply(g, target) makes it.
 */
function memberChange(ev, rule, apply) {
  return (req, session) => {
    const { g, me, error } = memberOf(ev, req, session);
    if (error) return error;
    const absent = missing(req, 'countryid', 'phoneno');
    if (absent) return missingReply(ev, absent);
    const user = store.findUser(req.countryid, req.phoneno);
    const target = user && store.userKey(user);
    if (!target || !g.members.includes(target)) {
      return fail(ev, NOT_IN_GROUP, 'The user is not in this group', { roomHash: g.roomHash });
    }
    if (target === me || !rule(g, me, target)) {
      return fail(ev, NOT_ALLOWED, 'You may not do this', { roomHash: g.roomHash, targetPhone: target });
    }
    const created = String(now());
    tellMembers(g, [me, target], () => ok(`${ev}_4u`, 'Group changed', { roomHash: g.roomHash, targetPhone: target, changeBy: me, created }));
    store.sendTo(target, ok(`${ev}_u`, 'Group changed', { roomHash: g.roomHash, changeBy: me, created }));
    apply(g, target);
    return ok(ev, 'Done', { roomHash: g.roomHash, targetPhone: target, created });
  };
}

function removeMember(g, key) {
  g.members = without(g.members, key);
  g.tier2 = without(g.tier2, key);
  g.muted = without(g.muted, key);
  g.notifyMuted.delete(key);
  g.former.add(key);
}

const addTo = (name) => (g, key) => { if (!g[name].includes(key)) g[name].push(key); };
const removeFrom = (name) => (g, key) => { g[name] = without(g[name], key); };
const byTier1 = (g, me, target) => tier1(g).includes(me) && !tier1(g).includes(target);

function leaveGroup(req, session) {
  const ev = 'group_left';
  const { g, me, error } = memberOf(ev, req, session);
  if (error) return error;
  removeMember(g, me);
  const created = String(now());
  tellMembers(g, [], () => ok('group_left_4u', 'A user left', { roomHash: g.roomHash, targetPhone: me, created }));
  return ok(ev, 'You left the group', { roomHash: g.roomHash, created });
}

// -- name, description, picture -------------------------------------------------------------------

const mayEdit = (g, me) => tier1(g).includes(me) || g.tier2.includes(me);

function updateInfo(req, session) {
  const ev = 'group_update_info';
  const { g, me, error } = memberOf(ev, req, session);
  if (error) return error;
  if (req.type !== 'name' && req.type !== 'about') return missingReply(ev, 'type');
  const value = req.value == null ? '' : String(req.value);
  if (req.type === 'name' && value.trim() === '') return missingReply(ev, 'value');
  if (!mayEdit(g, me)) return fail(ev, NOT_ALLOWED, 'Only a host may change the group', { roomHash: g.roomHash });
  if (req.type === 'name') g.name = value;
  else g.description = value;
  const info = { roomHash: g.roomHash, type: req.type, value, changeBy: me, created: String(now()) };
  tellMembers(g, [me], () => ok('group_update_info_4u', 'Group changed', info));
  return ok(ev, 'Group changed', info);
}

/** upload_confirm: a group's picture (case groupProfile); any other case is profile.js's. */
function uploadConfirm(req, session) {
  if (req.case !== 'groupProfile') return profile.signedIn.upload_confirm(req, session);
  const ev = 'upload_confirm';
  if (missing(req, 'name')) return missingReply(ev, 'name');
  const { g, me, error } = memberOf(ev, req, session);
  if (error) return error;
  if (!mayEdit(g, me)) return fail(ev, NOT_ALLOWED, 'Only a host may change the group', { case: req.case });
  g.image = profile.uploadAddress(baseOf(session), req.name);
  tellMembers(g, [], () => ok('group_image_change', 'Group picture changed', { roomHash: g.roomHash, image: g.image, changeBy: me }));
  return ok(ev, 'Group picture saved', { case: req.case, name: req.name, type: req.type || '', roomHash: g.roomHash });
}

// -- notifications, suspension --------------------------------------------------------------------

function muteNotify(req, session) {
  const ev = 'mute_notify';
  const me = store.userKey(session.user);
  const mute = req.muteNotify === 'on';
  let data;
  if (Number(req.targettype) === 2) {
    const found = memberOf(ev, req, session);
    if (found.error) return found.error;
    if (mute) found.g.notifyMuted.add(me); else found.g.notifyMuted.delete(me);
    data = { roomHash: found.g.roomHash, mute };
  } else {
    const absent = missing(req, 'targetcountryid', 'targetphoneno');
    if (absent) return missingReply(ev, absent);
    const other = store.findUser(req.targetcountryid, req.targetphoneno);
    if (!other) return fail(ev, CODES.USER_NOT_FOUND, 'User not found');
    data = { targetPhoneNo: store.userKey(other), mute };
  }
  return ok(ev, mute ? 'Notifications muted' : 'Notifications on', { data });
}

function suspension(ev, suspend) {
  return (req, session) => {
    const absent = missing(req, 'targetcountryid', 'targetphoneno');
    if (absent) return missingReply(ev, absent);
    const me = store.userKey(session.user);
    if (!isHost(me)) return fail(ev, NOT_ALLOWED, 'Only a host may do this');
    const user = store.findUser(req.targetcountryid, req.targetphoneno);
    if (!user) return fail(ev, CODES.USER_NOT_FOUND, 'User not found');
    if (!!user.suspended === suspend) {
      return fail(ev, suspend ? ALREADY_SUSPENDED : NOT_SUSPENDED, suspend ? 'The user is already suspended' : 'The user is not suspended');
    }
    user.suspended = suspend;
    suspendedListChanged();
    const target = store.userKey(user);
    if (suspend) store.sendTo(target, ok('suspend_u', 'You are suspended'));
    const told = new Set([me, target]);
    for (const g of groups.values()) {
      if (!g.members.includes(target)) continue;
      for (const key of g.members) {
        if (told.has(key)) continue;
        told.add(key);
        store.sendTo(key, ok(`${ev}_4u`, suspend ? 'A user is suspended' : 'A user is no longer suspended', { phoneno: target }));
      }
    }
    return ok(ev, suspend ? 'User suspended' : 'User unsuspended');
  };
}

// -- member list ----------------------------------------------------------------------------------

const LISTS = { 1: 'dataHost', 2: 'dataT2', 3: 'dataT3', 0: 'dataMember' };

/** Every user as the app's Member reads it, in the list of its level. */
function memberList() {
  const list = { url: '', dataHost: [], dataT2: [], dataT3: [], dataMember: [] };
  for (const [key, u] of store.users) {
    list[LISTS[u.userLvl] || 'dataMember'].push(Object.assign({
      id: u.userId, phone: key, nickname: u.nickname || '', icon: u.profile || '', level: u.userLvl || 0,
      ranking: u.ranking, join_date: u.joinDate, protected_status: u.protectedStatus, package: u.package,
      package_list: u.packages,
    }, wallet(u)));
  }
  return list;
}

/** A member's wallet account (profile.js's accounts): its btd_username and btd_user_id; none: nothing. */
function wallet(u) {
  const account = profile.accountOf(u);
  return account ? { btd_username: account.username, btd_user_id: account.userId } : {};
}

let listSeen = JSON.stringify(memberList());
let listUpdated = now();

/** Each member's entry as last seen (JSON) and the lastUpdate of its last change, by phone key. */
const entriesSeen = new Map();
const entriesChanged = new Map();

function noteChangedEntries(list) {
  for (const name of Object.values(LISTS)) {
    for (const entry of list[name]) {
      const json = JSON.stringify(entry);
      if (entriesSeen.get(entry.phone) === json) continue;
      entriesSeen.set(entry.phone, json);
      entriesChanged.set(entry.phone, listUpdated);
    }
  }
}
noteChangedEntries(JSON.parse(listSeen));

/** The member list (its shape) of the members whose entries changed after the lastUpdate since. */
function membersChangedSince(since) {
  memberListUpdated();
  const list = memberList();
  for (const name of Object.values(LISTS)) list[name] = list[name].filter((m) => (entriesChanged.get(m.phone) || 0) > since);
  return list;
}

/** When the suspended list last changed (it starts as users.json flags them). */
let suspendedUpdated = now();

function suspendedListChanged() {
  suspendedUpdated = Math.max(now(), suspendedUpdated + 1);
  for (const key of store.users.keys()) {
    if (store.isOnline(key)) store.sendTo(key, ok('suspended_list_updated', 'The suspended list changed', { lastUpdate: suspendedUpdated }));
  }
}

/** The member list (its shape) of the users suspended now. */
function suspendedList() {
  const list = memberList();
  for (const name of Object.values(LISTS)) list[name] = list[name].filter((m) => !!(userOf(m.phone) || {}).suspended);
  return list;
}

/** When the list last changed (checked now); tells every signed-in user when it did. */
function memberListUpdated() {
  const list = JSON.stringify(memberList());
  if (list !== listSeen) {
    listSeen = list;
    listUpdated = Math.max(now(), listUpdated + 1);
    noteChangedEntries(JSON.parse(list));
    for (const key of store.users.keys()) {
      store.sendTo(key, ok('member_list_updated', 'The member list changed', { lastUpdate: listUpdated }));
    }
  }
  return listUpdated;
}
setInterval(memberListUpdated, MEMBER_LIST_CHECK_MS).unref();

function getMemberList(req, session) {
  return ok('get_member_list', 'OK', {
    data: `${baseOf(session)}/files/member_list.json`,
    lastUpdate: memberListUpdated(),
  });
}

/** signin.js's login; then the user who signed in is told when the list last changed, after the login's reply. */
function login(req, session) {
  // Checked before the login: a change found now is told to the users signed in already.
  const lastUpdate = memberListUpdated();
  const reply = signin.open.login(req, session);
  if (reply.status) {
    setImmediate(() => session.socket.emit('message', ok('member_list_updated', 'The member list', { lastUpdate })));
  }
  return reply;
}

function memberListFile(req, res) {
  res.writeHead(200, { 'Content-Type': 'application/json' });
  res.end(JSON.stringify(memberList()));
}

/** The app's receipt of a push: nothing to answer. */
function quietAck() {
  return undefined;
}

const ACKS = ['group_create_4u', 'group_add_user_4u', 'group_add_user_u', 'group_left_4u', 'group_update_info_4u',
  'group_image_change', 'suspend_4u', 'unsuspend_4u'];
for (const ev of ['group_remove_user', 'group_add_admin', 'group_remove_admin', 'group_mute_member', 'group_unmute_member']) {
  ACKS.push(`${ev}_4u`, `${ev}_u`);
}

/** The groups key is a member of (home.js lists them). */
const groupsOf = (key) => [...groups.values()].filter((g) => g.members.includes(key));

module.exports = {
  groupsOf,
  membersChangedSince,
  suspendedList,
  suspendedUpdated: () => suspendedUpdated,
  open: { login },
  signedIn: Object.assign({
    group_create: createGroup,
    getRoomInfo: roomInfo,
    group_add_users: addUsers,
    group_remove_user: memberChange('group_remove_user', (g, me, t) => mayActOn(g, me, t, true), removeMember),
    group_add_admin: memberChange('group_add_admin', (g, me, t) => byTier1(g, me, t) && !g.tier2.includes(t), addTo('tier2')),
    group_remove_admin: memberChange('group_remove_admin', (g, me, t) => byTier1(g, me, t) && g.tier2.includes(t), removeFrom('tier2')),
    group_mute_member: memberChange('group_mute_member', (g, me, t) => mayActOn(g, me, t, false) && !g.muted.includes(t), addTo('muted')),
    group_unmute_member: memberChange('group_unmute_member', (g, me, t) => mayActOn(g, me, t, false) && g.muted.includes(t), removeFrom('muted')),
    group_left: leaveGroup,
    group_update_info: updateInfo,
    upload_confirm: uploadConfirm,
    mute_notify: muteNotify,
    suspend: suspension('suspend', true),
    unsuspend: suspension('unsuspend', false),
    get_member_list: getMemberList,
  }, Object.fromEntries(ACKS.map((ev) => [`${ev}_ack`, quietAck]))),
  routes: {
    'GET /files/member_list.json': memberListFile,
  },
};
