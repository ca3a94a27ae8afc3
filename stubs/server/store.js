/*
 * Stand-in for the app's chat server: its data, kept in memory for the life of the process.
 *
 * Users are keyed by "countryid-phoneno" (e.g. "60-123456789"), the form the server uses for
 * phone numbers. They are seeded from users.json (or the file named by USERS_FILE); users that
 * sign up while the server runs are lost when it stops. Besides the profile (nickname, profile: the
 * picture's address, iconType: its type, awayStatus, joinDate), a user has a ranking, a current package,
 * a protectedStatus and packages (the products held, as the member list's package_list carries them).
 */
'use strict';

const fs = require('fs');
const path = require('path');

const COUNTRY_FILE = path.join(__dirname, '..', '..', 'src', 'main', 'res', 'raw', 'country.json');
const USERS_FILE = process.env.USERS_FILE || path.join(__dirname, 'users.json');

/** The country list as the app fetches it ({"data":[{abr,en,cn,code,logoUrl}]}), as bytes. */
const countryJson = fs.readFileSync(COUNTRY_FILE);
const countryCodes = new Set(JSON.parse(countryJson.toString('utf8')).data.map((c) => String(c.code)));

const users = new Map();
for (const u of fs.existsSync(USERS_FILE) ? JSON.parse(fs.readFileSync(USERS_FILE, 'utf8')) : []) {
  users.set(phoneKey(u.countryid, u.phoneno), Object.assign({}, u, { countryid: String(u.countryid), phoneno: String(u.phoneno) }));
}

/** Pending TACs by phone key: { tac, expires }. */
const tacs = new Map();

/** Sockets of signed-in users by phone key (several devices may be signed in). */
const online = new Map();

function phoneKey(countryid, phoneno) {
  return `${String(countryid).trim()}-${String(phoneno).trim()}`;
}

function isSupportedCountry(countryid) {
  return countryCodes.has(String(countryid).trim());
}

function findUser(countryid, phoneno) {
  return users.get(phoneKey(countryid, phoneno)) || null;
}

function createUser(countryid, phoneno) {
  let maxId = 0;
  for (const u of users.values()) maxId = Math.max(maxId, u.userId);
  const user = {
    userId: maxId + 1,
    countryid: String(countryid).trim(),
    phoneno: String(phoneno).trim(),
    nickname: '',
    userLvl: 0,
    profile: '',
    awayStatus: '',
    joinDate: new Date().toISOString(),
    ranking: 'Bronze',
    package: '',
    protectedStatus: 0,
    iconType: '',
    packages: [],
  };
  users.set(phoneKey(countryid, phoneno), user);
  return user;
}

function userKey(user) {
  return phoneKey(user.countryid, user.phoneno);
}

function setOnline(user, socket) {
  const key = userKey(user);
  if (!online.has(key)) online.set(key, new Set());
  online.get(key).add(socket);
}

function setOffline(user, socket) {
  const sockets = online.get(userKey(user));
  if (sockets) {
    sockets.delete(socket);
    if (sockets.size === 0) online.delete(userKey(user));
  }
}

/** Whether the user with that phone key is signed in on some socket. */
function isOnline(key) {
  return online.has(key);
}

/** Takes (key, frame) for a frame sent to a user who is signed in nowhere (offline.js keeps it for later). */
let offlineKeeper = null;

function keepWhenOffline(keeper) {
  offlineKeeper = keeper;
}

/** Emits frame to every signed-in socket of the user with that phone key; offline, offlineKeeper has it. */
function sendTo(key, frame) {
  if (!online.has(key) && offlineKeeper) offlineKeeper(key, frame);
  for (const socket of online.get(key) || []) socket.emit('message', frame);
}

module.exports = {
  countryJson, isSupportedCountry, users, tacs, phoneKey, findUser, createUser, userKey,
  setOnline, setOffline, isOnline, sendTo, keepWhenOffline,
};
